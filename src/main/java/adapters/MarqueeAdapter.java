/*
 * Binds a list of marquee items, each to an item_marquee view that shows the item's title and text
 * plus an icon loaded by Glide. The list is kept as given, not copied, so changes to it show only
 * after the adapter is notified.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tachanfil.diariosuruguayos.R;

import java.util.List;

import models.MarqueeItem;

/**
 * One full-width page per marquee item: its icon, title and text.
 */
public class MarqueeAdapter extends RecyclerView.Adapter<MarqueeAdapter.ViewHolder> {
    public final List<MarqueeItem> items;

    public MarqueeAdapter(List<MarqueeItem> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_marquee_icon);
            title = view.findViewById(R.id.tv_marquee_title);
            text = view.findViewById(R.id.tv_marquee_text);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marquee, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MarqueeItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.text.setText(item.getText());
        // Glide is tied to the icon view's context, so the load follows that screen's lifecycle.
        // When a recycled view is bound, the new request on it replaces the earlier one.
        Glide.with(holder.icon.getContext()).load(item.getIcon()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
