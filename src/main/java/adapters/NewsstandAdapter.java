/*
 * Shows the newsstand's Diario list as logo-only rows whose width the caller fixes. A tap reports
 * the row's index and its Diario to the NewspaperSelectListener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Diario;
import com.tachanfil.diariosuruguayos.R;

import java.util.List;

import app.helpers.NewspaperImages;
import listeners.NewspaperSelectListener;

/**
 * Horizontal strip of newspaper logos in the newsstand bar. A tap selects that newspaper.
 */
public class NewsstandAdapter extends RecyclerView.Adapter<NewsstandAdapter.ViewHolder> {

    public final List<Diario> diarios;
    public final Context context;
    public final int itemWidth;
    public final NewspaperSelectListener listener;

    public NewsstandAdapter(List<Diario> diarios, Context context, int itemWidth, NewspaperSelectListener listener) {
        this.diarios = diarios;
        this.context = context;
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;

        public ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.iv_newsstand_logo);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_newsstand_newspaper, parent, false);
        // Each item is as wide as the bar asks, so a fixed number fits across the screen.
        view.getLayoutParams().width = itemWidth;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Diario diario = diarios.get(position);
        // The newspaper name becomes the content description, so screen readers have a label for a
        // row that shows only a logo.
        holder.logo.setContentDescription(diario.getNombre());
        NewspaperImages.loadDiaryImage(diario, holder.logo);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so it stays
            // correct after rows are inserted or moved without a rebind.
            int index = holder.getAdapterPosition();
            listener.onNewspaperSelected(index, diarios.get(index));
        });
    }

    @Override
    public int getItemCount() {
        return diarios.size();
    }
}
