/*
 * RecyclerView adapter for the language picker. Rows are inflated from item_language and bound
 * from the LanguageItem entries in items, and a tap reports the position and code to the
 * ViewHolderAdapter callback. Which row is checked depends on the static selectedPosition, so
 * every instance of the adapter shares it; to move the check, the caller stores a new position and
 * rebinds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolor.qrcodescanner.R;

import java.util.ArrayList;

/**
 * The language list. The row at selectedPosition is shown checked; a row tap goes to
 * onItemClick with the row's position and language code.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * -1 matches no row, so nothing is checked until a position is stored.
     */
    public static int selectedPosition = -1;
    /**
     * Raw list that must hold LanguageItem objects; any other element fails the casts in binding
     * and in clicks.
     */
    public final ArrayList items = new ArrayList();
    public final ViewHolderAdapter onItemClick;

    public LanguageAdapter(ViewHolderAdapter onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
        holder.itemView.setOnClickListener(view -> {
            // Read when the click happens, not when the holder is created, because the holder is
            // reused for different rows.
            int position = holder.getBindingAdapterPosition();
            onItemClick.onItemClick(position, ((LanguageItem) items.get(position)).code);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = (LanguageItem) items.get(position);
        holder.flag.setImageResource(item.flag);
        holder.name.setText(item.name);
        // Every bind sets the check explicitly to true or false, so a recycled holder never keeps
        // the previous row's state.
        holder.check.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;
        public final RadioButton check;

        public Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.iv_flag);
            name = view.findViewById(R.id.tv_language);
            check = view.findViewById(R.id.rb_language);
        }
    }
}
