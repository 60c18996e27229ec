/*
 * Looks up the five child widgets of an inflated item_setting row once, so each bind can reuse
 * them; SettingAdapter shows or hides the switch and value widgets by row type and sets callback
 * to its listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolor.qrcodescanner.R;

/**
 * One settings row; callback is the fragment its taps go to.
 */
public final class SettingHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final TextView value;
    public final SwitchCompat switchView;
    public SettingFragment callback;

    /**
     * The lookups expect the layout to hold all five ids; findViewById yields null for any id that
     * is absent.
     */
    public SettingHolder(View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.ivSettingIcon);
        this.title = itemView.findViewById(R.id.tvSettingTitle);
        this.description = itemView.findViewById(R.id.tvSettingDescription);
        this.value = itemView.findViewById(R.id.tvSettingValue);
        this.switchView = itemView.findViewById(R.id.swSetting);
    }
}
