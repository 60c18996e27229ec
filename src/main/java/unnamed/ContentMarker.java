/*
 * Marks a kind of ContentNode without adding any members of its own.
 */
package unnamed;

public interface ContentMarker extends ContentNode {
}
