/*
 * Subclasses supply applyState, which receives the WorkState to change.
 */
package unnamed;

/**
 * Moves a WorkState to the state this handler stands for.
 */
public abstract class WorkStateBase {
    public abstract void applyState(WorkState workState);
}
