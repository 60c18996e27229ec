/*
 * Row holder that looks up the icon and name views once, when it is built, so binding code can set
 * them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvolor.qrcodescanner.R;

/**
 * Row with an icon and a name. callback gets the row's clicks: an ItemClickListener (ClickHandler
 * kind 1) or the create list (kind 2).
 */
public final class ItemRowHolder extends ItemHolder {
    public final ImageView icon;
    public final TextView name;
    /**
     * Typed as Object because it holds one of two listener kinds; the click code has to cast it
     * according to the kind.
     */
    public final Object callback;

    public ItemRowHolder(View itemView, Object callback) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.imgIcon);
        this.name = itemView.findViewById(R.id.txtName);
        this.callback = callback;
    }
}
