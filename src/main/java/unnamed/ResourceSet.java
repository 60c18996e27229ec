package unnamed;

import java.util.HashSet;

/**
 * The resources a LockHolder tracks.
 */
public final class ResourceSet extends HashSet<Object> {
}
