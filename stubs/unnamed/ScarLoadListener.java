// Stand-in for Unity Ads' scar load listener, told how an ad load ended.
package unnamed;

public interface ScarLoadListener {
}
