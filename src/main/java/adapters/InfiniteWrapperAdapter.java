package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Repeats the wrapped adapter's items without end: position p shows item p % count, so the
 * carousel can start far from 0 and scroll either way.
 */
public class InfiniteWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * The raw adapter is taken as handling any holder it creates; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public InfiniteWrapperAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with 3 items, position 7 binds item 1.
        adapter.onBindViewHolder(holder, position % adapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position % adapter.getItemCount());
    }

    @Override
    public int getItemCount() {
        // Zero when empty, so positions are never asked for and the modulo never divides by zero.
        // Changes must be notified on this wrapper, not only on the wrapped adapter.
        return adapter.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
