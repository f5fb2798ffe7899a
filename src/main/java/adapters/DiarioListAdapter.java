/*
 * Shows a list of stored Diario entries using the item_newspaper_result layout and
 * NewspaperAdapter's view holder. Binding fills in the name, URL and logo, and makes a tap open
 * that newspaper's viewer screen. openDiario is package-visible so that NewspaperAdapter opens a
 * stored entry the same way.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.diariosuruguayos.R;

import app.helpers.NewspaperImages;
import repositories.FavoriteRepository;

import java.util.List;

/**
 * Lists stored newspapers (local search results); a tap opens the newspaper in the viewer.
 */
public class DiarioListAdapter extends RecyclerView.Adapter<NewspaperAdapter.ViewHolder> {

    public FavoriteRepository favoritesService;

    private final List<Diario> diarios;

    public DiarioListAdapter(List<Diario> diarios) {
        // Injection goes through the application singleton's DI component, which sets the public
        // favoritesService field before the list is stored.
        DiariosApplication.getInstance().getAppComponent().inject(this);
        this.diarios = diarios;
    }

    /**
     * Puts the whole Diario into the intent under the "IntentNewspaper" key, so Diario must be a
     * type that intent extras accept.
     */
    static void openDiario(Context context, Diario diario) {
        Intent intent = new Intent(context, VistaDiarioActivity.class);
        intent.putExtra("IntentNewspaper", diario);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public NewspaperAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewspaperAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newspaper_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewspaperAdapter.ViewHolder holder, int position) {
        final Diario diario = diarios.get(position);
        holder.name.setText(diario.getNombre());
        holder.url.setText(diario.getUrl());
        NewspaperImages.loadDiaryImage(diario, holder.logo);
        // The click listener captures this row's Diario at bind time; when the holder is recycled
        // and rebound, the new listener replaces it.
        holder.itemView.setOnClickListener(v -> openDiario(v.getContext(), diario));
    }

    @Override
    public int getItemCount() {
        return diarios.size();
    }
}
