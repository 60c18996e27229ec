/*
 * Plain holder of ad unit id strings; every field stays null until written, and getAdString
 * returns whatever adString holds.
 */
package unnamed;

/**
 * The ad unit ids, filled from string resources by QrcodeApplication. adString is the query ad
 * string AdQueryLoader sends with its request.
 */
public class AdConfig {
    public String bannerId;
    public String interstitialId;
    public String languageNativeId;
    public String openAppId;
    public String exitNativeId;
    public String adString;

    public String getAdString() {
        return adString;
    }
}
