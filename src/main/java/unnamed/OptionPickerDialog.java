/*
 * Bottom sheet that builds one radio row per string in a resource array. It colours the title, the
 * background and the rows for the dark or light theme, and checks the row equal to selectedValue.
 * mode, selectedValue, listener and darkMode must be set before the view is created, because
 * onCreateView reads them once.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvolor.qrcodescanner.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet listing the search engines (mode 1) or the language codes (other modes), the
 * selectedValue checked. A tap goes to ClickHandler kind 0, which saves it on the listener.
 */
public final class OptionPickerDialog extends BottomSheetDialogFragment {
    public int mode;
    public String selectedValue;
    public SettingFragment listener;
    public boolean darkMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_option_picker, container, false);
        Context context = root.getContext();
        // One text colour for the title and for every row.
        int textColor = ContextCompat.getColor(context, darkMode ? R.color.colorDarkTitle : R.color.colorTitle);
        root.setBackgroundColor(ContextCompat.getColor(context, darkMode ? R.color.colorSubBgDark : R.color.colorSubBg));
        TextView title = root.findViewById(R.id.tvOptionTitle);
        title.setText(mode == 1 ? R.string.setting_search : R.string.setting_lang);
        title.setTextColor(textColor);
        LinearLayout options = root.findViewById(R.id.llOptions);
        // Mode 1 reads the search engines; any other mode reads the language codes.
        for (String option : getResources().getStringArray(mode == 1 ? R.array.setting_search_engines : R.array.setting_language_codes)) {
            RadioButton row = new RadioButton(context);
            row.setText(option);
            row.setTextColor(textColor);
            // Exact string comparison; a null selectedValue checks no row.
            row.setChecked(option.equals(selectedValue));
            // Each row gets its own holder and option string; ClickHandler kind 0 does the saving.
            row.setOnClickListener(new ClickHandler(new OptionHolder(row, this), option, 0));
            // Rows go into a plain LinearLayout rather than a RadioGroup, so checking one row does
            // not uncheck the others.
            options.addView(row);
        }
        return root;
    }
}
