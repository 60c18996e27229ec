/*
 * Marker interface: a ContentNode type that adds no members of its own.
 */
package unnamed;

public interface SettingsBridge extends ContentNode {
}
