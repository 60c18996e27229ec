// Stand-in for Lottie's MiscUtils: alpha clamping and key path resolution.
package unnamed;

import java.util.ArrayList;

public final class MathHelper {
    public static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }

    /**
     * When keyPath ends at depth with content's name (or "*"), adds the partial path plus that
     * name, resolved to content.
     */
    public static void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, Content content) {
        if (depth == keyPath.keys.size() - 1) {
            Object key = keyPath.keys.get(depth);
            // Only "*" is a wildcard here; Lottie also takes "**", matching any number of levels.
            if ("*".equals(key) || key.equals(content.getName())) {
                KeyPath resolved = new KeyPath();
                resolved.keys.addAll(currentPartialKeyPath.keys);
                resolved.keys.add(content.getName());
                resolved.resolvedElement = content;
                accumulator.add(resolved);
            }
        }
    }
}
