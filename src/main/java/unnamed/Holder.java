package unnamed;

/**
 * A loaded ad kept in the ad cache.
 */
public class Holder {
}
