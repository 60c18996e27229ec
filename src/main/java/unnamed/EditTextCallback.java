/*
 * Subclasses put their work in runOnEditText; no state is kept here.
 */
package unnamed;

/**
 * Work to run on an EditText once it is ready.
 */
public abstract class EditTextCallback {
    public abstract void runOnEditText();
}
