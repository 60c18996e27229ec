// Stand-in for CameraX's ResolutionStrategy: the size aimed at and how to fall back from it.
package unnamed;

import android.util.Size;

public final class ResolutionRule {
    public Size boundSize;
    public int fallbackRule;
}
