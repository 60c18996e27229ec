package unnamed;

/**
 * A loaded ad of the other kind kept in the ad cache.
 */
public class Holding {
}
