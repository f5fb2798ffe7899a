/*
 * Adapts the favorites list for a RecyclerView, with a text filter and a multi-select edit mode.
 * allItems holds the full list given to updateItems, and items holds the visible subset that
 * binding and the item count read. filter rebuilds items from allItems, so every filter starts
 * from the full list. Each Favorite's marked flag is the selection: the row's checkbox writes it
 * and finishEditMode clears it on all items. None of these methods notifies the RecyclerView, so a
 * change shows only after the adapter is notified.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordetra.domain.Favorite;
import com.nordetra.ui.activities.VistaWebActivity;
import com.tachanfil.diariosuruguayos.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of saved favorites. In edit mode each row shows a mark and a tap toggles it; otherwise a
 * tap opens the page. filter keeps the rows whose title, publisher or keywords contain the text.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

    public final Context context;
    public List<Favorite> allItems;
    public List<Favorite> items;
    public boolean editMode = false;

    public FavoritesAdapter(List<Favorite> favorites, Context context) {
        this.context = context;
        updateItems(favorites);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView title;
        public final TextView publisher;
        public final TextView date;
        public final CheckBox mark;

        public ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.iv_favorite_logo);
            title = view.findViewById(R.id.tv_favorite_title);
            publisher = view.findViewById(R.id.tv_favorite_publisher);
            date = view.findViewById(R.id.tv_favorite_date);
            mark = view.findViewById(R.id.cb_favorite_mark);
        }
    }

    /**
     * allItems is the caller's own list, while items is a new copy, so filtering never changes the
     * caller's list.
     */
    public void updateItems(List<Favorite> favorites) {
        allItems = favorites;
        items = new ArrayList<>(favorites);
    }

    public List<Favorite> getItems() {
        return items;
    }

    /**
     * Builds items in allItems order. Only the field text is lowercased, so the query is expected
     * in lowercase. For example, "diario" matches a title "El Diario", but "Diario" does not.
     */
    public void filter(String query) {
        items = new ArrayList<>();
        for (Favorite favorite : allItems) {
            if (contains(favorite.getTitle(), query) || contains(favorite.getPublisher(), query)
                    || contains(favorite.getKeywords(), query)) {
                items.add(favorite);
            }
        }
    }

    /**
     * A null title, publisher or keywords value simply fails to match instead of throwing.
     */
    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }

    public void startEditMode() {
        editMode = true;
    }

    public void finishEditMode() {
        // Marks left from an abandoned edit would otherwise be deleted by the next one.
        for (Favorite favorite : allItems) {
            favorite.setMarked(false);
        }
        editMode = false;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Favorite favorite = items.get(position);
        holder.title.setText(favorite.getTitle());
        holder.publisher.setText(favorite.getPublisher());
        holder.date.setText(favorite.getCreated());
        Glide.with(context).load(favorite.getLogo()).placeholder(R.drawable.circular_placeholder).into(holder.logo);
        // The checkbox appears only in edit mode, so rows reflect a mode change only when they are
        // rebound.
        holder.mark.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The old listener is cleared before setChecked because a recycled holder still carries
        // the previous row's listener. Without this, setting this row's state would write it into
        // the other Favorite.
        holder.mark.setOnCheckedChangeListener(null);
        holder.mark.setChecked(favorite.getMarked());
        holder.mark.setOnCheckedChangeListener((button, checked) -> favorite.setMarked(checked));
        // In edit mode a tap toggles the checkbox, whose listener then updates the Favorite's
        // mark. Otherwise the favorite's URL opens in the web viewer with the flag set to true.
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                holder.mark.toggle();
            } else {
                VistaWebActivity.openUrl(context, favorite.getUrl(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
