/*
 * Create tab screen listing the creatable code types in a three-column grid, in the order of
 * items. getLayoutId, bindViews and onInitialize are the BaseFragment hooks: bindViews must have
 * found the views before onInitialize sizes the fake status bar and installs the adapter.
 * applyDarkTheme recolours the root and header and sets darkMode, which each row reads only when
 * it is bound.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolor.qrcodescanner.R;

/**
 * Create tab: the code types the create screen makes, each with its icon and name. A tap opens
 * CreateDetailActivity with that entry (ClickHandler kind 2).
 */
public class CreateFragment extends BaseFragment {

    public View statusBarFake;
    public LinearLayout rootCreate;
    public TextView txtHeaderCreate;
    public RecyclerView recyclerCreate;
    /**
     * Read in onBindViewHolder, not when the adapter is made, so only rows bound after it turns
     * true get white text.
     */
    public boolean darkMode = false;

    /**
     * Type codes as BarcodeUtils numbers them; type 19 has no form and is not offered.
     */
    public final CreateParams[] items = {
            new CreateParams(4, R.drawable.ic_create_text, R.string.create_text_header),
            new CreateParams(5, R.drawable.ic_create_url, R.string.create_url_header),
            new CreateParams(2, R.drawable.ic_create_sms, R.string.create_sms_header),
            new CreateParams(3, R.drawable.ic_create_email, R.string.create_email_header),
            new CreateParams(6, R.drawable.ic_create_contact, R.string.create_card_header),
            new CreateParams(1, R.drawable.ic_create_wifi, R.string.create_wifi_header),
            new CreateParams(7, R.drawable.ic_create_event, R.string.create_event_header),
            new CreateParams(14, R.drawable.ic_create_code128, R.string.create_code128),
            new CreateParams(8, R.drawable.ic_create_upca, R.string.create_upca),
            new CreateParams(9, R.drawable.ic_create_upce, R.string.create_upce),
            new CreateParams(10, R.drawable.ic_create_ean8, R.string.create_ean8),
            new CreateParams(11, R.drawable.ic_create_ean13, R.string.create_ean13),
            new CreateParams(13, R.drawable.ic_create_code93, R.string.create_code93),
            new CreateParams(12, R.drawable.ic_create_code39, R.string.create_code39),
            new CreateParams(16, R.drawable.ic_create_codabar, R.string.create_codabar),
            new CreateParams(15, R.drawable.ic_create_itf, R.string.create_itf),
            new CreateParams(18, R.drawable.ic_create_data_matrix, R.string.create_data_matrix),
            new CreateParams(17, R.drawable.ic_create_pdf417, R.string.create_pdf417)
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_create;
    }

    @Override
    public final void bindViews(View view) {
        this.statusBarFake = view.findViewById(R.id.statusBarFake);
        this.rootCreate = view.findViewById(R.id.rootCreate);
        this.txtHeaderCreate = view.findViewById(R.id.txtHeaderCreate);
        this.recyclerCreate = view.findViewById(R.id.recyclerCreate);
    }

    @Override
    public final void onInitialize() {
        // Copies BaseFragment's status bar height into the placeholder; requestLayout is needed
        // because editing the params object in place does not trigger a new layout.
        statusBarFake.getLayoutParams().height = this.statusBarHeight;
        statusBarFake.requestLayout();
        // Three columns, so the 18 entries fill six full rows.
        recyclerCreate.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerCreate.setAdapter(new RecyclerView.Adapter<ItemRowHolder>() {
            @Override
            public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create, parent, false);
                // Each row is inflated without attaching to the parent; the RecyclerView adds it
                // itself.
                return new ItemRowHolder(row, CreateFragment.this);
            }

            @Override
            public void onBindViewHolder(ItemRowHolder holder, int position) {
                // position runs from 0 to items.length - 1, the count getItemCount reports.
                CreateParams item = items[position];
                holder.icon.setImageResource(item.icon);
                holder.name.setText(item.name);
                // darkMode is only ever set to true here, so no branch puts a row back to the
                // light colour.
                if (darkMode) {
                    holder.name.setTextColor(Color.WHITE);
                }
                // A new listener on every bind, so a recycled row opens the entry it now shows,
                // not the one it showed before.
                holder.itemView.setOnClickListener(new ClickHandler(holder, item, 2));
            }

            @Override
            public int getItemCount() {
                // Fixed at 18; the array never changes size.
                return items.length;
            }
        });
    }

    /**
     * Light header: dark status bar icons in the light theme.
     */
    @Override
    public final int getPageType() {
        return 2;
    }

    /**
     * Runs before the rows are bound, so they take the colour from darkMode.
     */
    @Override
    public final void applyDarkTheme() {
        // Both colours are looked up through requireContext, so this must run while the fragment
        // is attached.
        darkMode = true;
        rootCreate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorMainBgDark));
        txtHeaderCreate.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDarkTitle));
    }
}
