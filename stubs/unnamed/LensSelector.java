// Stand-in for CameraX's camera selector: the lens filters a camera must pass.
package unnamed;

import java.util.Set;

public final class LensSelector {
    public Set filters;
}
