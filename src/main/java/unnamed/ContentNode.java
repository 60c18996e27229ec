package unnamed;

/**
 * Common supertype of Action, ContentMarker and SettingsBridge; it declares nothing.
 */
public interface ContentNode {
}
