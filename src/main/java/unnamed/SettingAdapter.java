/*
 * Maps each MenuItem to one of three row kinds, all inflated from the same item_setting layout,
 * where the kind only decides which of the switch and value widgets stay visible. Binding fills
 * icon, title and text, attaches a ClickHandler, and wires the switch to write into the listener's
 * AppSettings and persist them through ResultSource.save. items, listener and context must be set
 * before the list is shown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolor.qrcodescanner.R;

import java.util.List;

/**
 * Settings rows: a switch row for toggles, a value row for type 2 items, a description row for the
 * rest. A row tap goes to the listener (ClickHandler kind 1); a switch sets the matching setting of
 * the listener's settings and saves them.
 */
public final class SettingAdapter extends RecyclerView.Adapter<SettingHolder> {
    public boolean darkMode;
    /**
     * The three type numbers must differ: if they were equal (for example all left at 0), every
     * row would show both the switch and the value widget.
     */
    public int switchViewType;
    public int descriptionViewType;
    public int valueViewType;
    public List<MenuItem> items;
    public SettingFragment listener;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem item = items.get(position);
        // A toggle wins over type 2, so a toggle item of type 2 still gets the switch row.
        return item.isToggle() ? switchViewType : item.getType() == 2 ? valueViewType : descriptionViewType;
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingHolder holder = new SettingHolder(LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false));
        holder.callback = listener;
        // Visibility is set only once per holder, which relies on RecyclerView reusing a holder
        // only for rows of the same view type.
        holder.switchView.setVisibility(viewType == switchViewType ? View.VISIBLE : View.GONE);
        holder.value.setVisibility(viewType == valueViewType ? View.VISIBLE : View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(SettingHolder holder, int position) {
        MenuItem item = items.get(position);
        // Items without a light icon of their own show the dark one.
        int icon = item.getIcon();
        // In dark mode the dark icon is used whatever the light one is.
        holder.icon.setImageResource(darkMode || icon == 0 ? item.getDarkIcon() : icon);
        holder.title.setText(item.getTitle());
        holder.title.setTextColor(ContextCompat.getColor(context, darkMode ? R.color.colorDarkTitle : R.color.colorTitle));
        String text = item.getDescription();
        boolean isValue = getItemViewType(position) == valueViewType;
        // Rows of other types get null here; their value view was already hidden when the holder
        // was created.
        holder.value.setText(isValue ? text : null);
        holder.description.setText(text);
        // The description shows only in switch and description rows, and only when it is
        // non-empty; VibrateMenuItem returns null and so shows none.
        holder.description.setVisibility(isValue || TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new ClickHandler(holder, item, 1));
        // The old listener is removed before setChecked, so restoring the state of a recycled row
        // does not run the previous item's save.
        holder.switchView.setOnCheckedChangeListener(null);
        holder.switchView.setChecked(item.isChecked());
        // An item that is none of the four types below still saves the unchanged settings and
        // rebuilds the list.
        holder.switchView.setOnCheckedChangeListener((button, checked) -> {
            AppSettings settings = listener.settings;
            if (item instanceof DarkModeMenuItem) {
                settings.darkMode.enabled = checked;
            } else if (item instanceof SoundMenuItem) {
                settings.beep.checked = checked;
            } else if (item instanceof VibrateMenuItem) {
                settings.vibrate.enabled = checked;
            } else if (item instanceof ClipboardOption) {
                settings.copyToClipboard.selected = checked;
            }
            ResultSource.save(settings);
            // The rows are the saved settings again, whichever load they came from.
            items = settings.toItemList(context);
        });
    }
}
