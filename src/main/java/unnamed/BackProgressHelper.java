/*
 * A concrete subclass of BackProgressSupport that adds no members of its own.
 */
package unnamed;

public final class BackProgressHelper extends BackProgressSupport {
}
