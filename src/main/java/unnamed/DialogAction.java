/*
 * Carries one exit dialog choice as an int to ExitDialogListener.
 */
package unnamed;

/**
 * A button of the exit dialog: 1 exit, 0 stay.
 */
public final class DialogAction {
    public final int action;

    public DialogAction(int action) {
        this.action = action;
    }
}
