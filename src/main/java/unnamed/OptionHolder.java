/*
 * ViewHolder that ties an option view to its OptionPickerDialog, so a click handler can reach the
 * picker and, through it, the settings listener.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One option row of the picker; dialog is the picker it belongs to.
 */
public final class OptionHolder extends RecyclerView.ViewHolder {
    public final OptionPickerDialog dialog;

    public OptionHolder(View itemView, OptionPickerDialog dialog) {
        super(itemView);
        this.dialog = dialog;
    }
}
