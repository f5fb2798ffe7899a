/*
 * Lists shelves from the repository as check boxes labelled with each shelf's name in the resolved
 * language, writing every toggle straight into its Estante object. WelcomeActivity later saves
 * this same estantes list, so that list is the state the two share.
 */
package com.nordetra.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.tachanfil.diariosuruguayos.R;

import java.util.List;

import app.helpers.LanguageUtils;

import repositories.EstanteRepository;
import repositories.NombreRepository;

/**
 * Every shelf but the recent one, each with a check box that sets whether it is active. The
 * changes stay in the listed entities until the welcome screen stores them.
 */
public class WelcomeShelvesAdapter extends RecyclerView.Adapter<WelcomeShelvesAdapter.ViewHolder> {
    public NombreRepository nombreEstanteService;
    public EstanteRepository estanteService;
    public final List<Estante> estantes;
    public final String language;

    public WelcomeShelvesAdapter() {
        // Must come first: estanteService and nombreEstanteService are null until it runs, and the
        // next two lines use them.
        DiariosApplication.getInstance().getAppComponent().inject(this);
        // Loaded once; the shelf list and the language stay fixed for the adapter's life.
        estantes = estanteService.findAll(false);
        language = LanguageUtils.resolveLanguageOrDefault(nombreEstanteService);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox shelf;

        public ViewHolder(View view) {
            super(view);
            shelf = view.findViewById(R.id.cb_welcome_shelf);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome_shelf, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Estante estante = estantes.get(position);
        // Cleared before setChecked, or a recycled holder's old listener would copy this row's
        // state into the shelf it showed before.
        holder.shelf.setOnCheckedChangeListener(null);
        holder.shelf.setText(nombreEstanteService.findNombre(language, estante.getSeccion()).getNombre());
        holder.shelf.setChecked(estante.getActive());
        holder.shelf.setOnCheckedChangeListener((button, checked) -> estante.setActive(checked));
    }

    @Override
    public int getItemCount() {
        return estantes.size();
    }
}
