package unnamed;

/**
 * The registry the service locator hands out.
 */
public class Registry {
}
