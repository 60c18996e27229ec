/*
 * Holds the EditText only through a WeakReference. When run, it passes it to
 * EditTextUpdater.update, or passes null if it has been collected.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTextRunnable extends EditTextCallback
{
    public final WeakReference<EditText> textRef;

    public WeakEditTextRunnable(EditText view)
    {
        this.textRef = new WeakReference<>(view);
    }

    @Override
    public final void runOnEditText()
    {
        EditTextUpdater.update(textRef.get(), 1);
    }
}
