/*
 * Applying this handler sets the given work state to state code 5.
 */
package unnamed;

public final class CancelledStateHandler extends WorkStateBase {
    @Override // unnamed.WorkStateBase
    public final void applyState(WorkState workState) {
        workState.setState(5);
    }
}
