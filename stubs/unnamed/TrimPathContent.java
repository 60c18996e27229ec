// Stand-in for Lottie's TrimPathContent: keeps the part of a path between start and end (0 to 1).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Type 1 trims the paths together, 2 each on its own.
 */
public final class TrimPathContent implements Content {
    public int type;
    public String name;
    public float start;
    public float end = 1;
    public final ArrayList listeners = new ArrayList();

    public void addListener(DrawableContent listener) {
        listeners.add(listener);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
    }
}
