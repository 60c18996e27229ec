package unnamed;

/**
 * The view helpers of the running platform; ViewUtils makes one by reflection.
 */
public class PlatformViewImpl extends DefaultViewImpl {
}
