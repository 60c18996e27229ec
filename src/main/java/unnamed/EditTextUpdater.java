/*
 * Runs an EditText's existing text through EmojiCompat again, in place, and saves the cursor or
 * selection before that step so it can be put back afterwards.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EditTextUpdater {
    /**
     * Once emoji support has loaded (state 1), runs an attached EditText's text through EmojiCompat
     * again and puts the selection back. Any other state, a null or a detached view does nothing.
     */
    public static void update(EditText editText, int state) {
        if (state != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        // The selection is read before processing, because replacing text with emoji spans can
        // move it or clear it.
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiCompat.get().process(text);
        // A value of -1 means the text had no selection, so there is nothing to restore.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        }
    }
}
