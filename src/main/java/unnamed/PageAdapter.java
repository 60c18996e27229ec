/*
 * RecyclerView adapter for the intro pager that creates one full-size ImageView per page and binds
 * the page image plus the title as its content description. pages and titles are parallel lists;
 * the count comes from pages, so titles must have at least as many entries.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolor.qrcodescanner.ui.activities.EmptyActivity;

import java.util.ArrayList;

/**
 * The intro pages: pages[i] is shown as its image, titles[i] is that page's title.
 */
public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EmptyActivity activity;
    public final ArrayList<PageItem> pages = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public PageAdapter(EmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; the holder keeps no
        // extra view references.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(pages.get(position).image);
        // The title serves accessibility only and is not drawn.
        image.setContentDescription(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
