package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A scheduled task that can be cancelled.
 */
public interface TaskHandle extends Disposable {
}
