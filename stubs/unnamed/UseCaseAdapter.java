// Stand-in for CameraX's camera use case adapter: the use cases attached to a camera.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseAdapter {
    public final ArrayList useCases = new ArrayList();

    /**
     * A copy, so it can be handed back to removeUseCases.
     */
    public final List getUseCases() {
        return new ArrayList(useCases);
    }

    public final void removeUseCases(ArrayList removed) {
        useCases.removeAll(removed);
    }
}
