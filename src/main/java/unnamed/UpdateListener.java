/*
 * On every update, whichever keys changed, looks up ConfigComponent in AppContainer and activates
 * its default config.
 */
package unnamed;

import java.util.Set;

/**
 * Realtime remote config listener registered by the splash. Updated values arrive already
 * fetched, so activating the default remote config is enough to apply them.
 */
public class UpdateListener {

    public void onUpdate(Set<String> updatedKeys) {
        ((ConfigComponent) AppContainer.getInstance().get(ConfigComponent.class)).getDefault().activate();
    }
}
