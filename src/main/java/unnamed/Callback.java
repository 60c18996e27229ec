/*
 * Implementers put work that needs the loaded ad inside onAdLoaded.
 */
package unnamed;

/**
 * Told when an ad has finished loading.
 */
public interface Callback {
    void onAdLoaded();
}
