/*
 * Lists the shelves and lets each be switched on or off or swapped with its neighbour, saving
 * every change at once. The estantes list loaded in onCreate is both the adapter's data and the
 * order being edited. move changes that list and the stored orden values together, so the screen
 * and the database stay in the same order.
 */
package com.nordetra.setting.shelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.diariosuruguayos.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.helpers.LanguageUtils;
import repositories.EstanteRepository;
import repositories.NombreRepository;

/**
 * The shelves in their order: each can be switched off or moved up and down.
 */
public class ShelvesSettingsActivity extends DiariosActivity {

    public EstanteRepository estanteService;
    public AnalyticsTracker analyticsService;

    /**
     * Created here rather than injected; used only to look up shelf names while binding rows.
     */
    private final NombreRepository nombreRepository = new NombreRepository();
    private List<Estante> estantes;
    private ShelvesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_shelves_settings);
        DiariosApplication.getInstance().getAppComponent().inject(this);

        setupToolbar(findViewById(R.id.toolbar_shelves_settings), R.drawable.ic_action_back);
        // The recent shelf is switched from the settings screen, so it is not listed here.
        estantes = estanteService.findAll(false);
        adapter = new ShelvesAdapter();
        RecyclerView list = findViewById(R.id.rv_shelves_settings);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsService.setScreen(this, "Configuracion_estantes");
    }

    /**
     * Swaps the places of two listed shelves; positions out of the list are ignored.
     */
    public final void move(int from, int to) {
        // Only to is checked. Up on the first row gives -1 and down on the last gives size, and
        // both are ignored.
        if (to < 0 || to >= estantes.size()) {
            return;
        }
        final Estante a = estantes.get(from);
        final Estante b = estantes.get(to);
        // The two shelves trade orden values, so orden 2 and 3 become 3 and 2 while every other
        // shelf keeps its own.
        final long orden = a.getOrden();
        a.setOrden(b.getOrden());
        b.setOrden(orden);
        // Swapping the list as well keeps it in the same order as the stored orden values.
        Collections.swap(estantes, from, to);
        estanteService.saveAll(Arrays.asList(a, b));
        // Moves the two rows on screen without rebinding them.
        adapter.notifyItemMoved(from, to);
    }

    public final void setActive(Estante estante, boolean active) {
        estante.setActive(active);
        // Saved right away; there is no separate save step on leaving the screen.
        estanteService.saveAll(Collections.singletonList(estante));
    }

    @Override
    public void onNavigateBack() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private class ShelvesAdapter extends RecyclerView.Adapter<ShelvesAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final SwitchCompat active;

            Holder(View view) {
                super(view);
                name = view.findViewById(R.id.tv_shelf_settings_name);
                active = view.findViewById(R.id.sc_shelf_settings_active);
                // Positions are read at click time, so they reflect any moves made since the row
                // was bound.
                view.findViewById(R.id.btn_shelf_settings_up).setOnClickListener(v -> move(getAdapterPosition(), getAdapterPosition() - 1));
                view.findViewById(R.id.btn_shelf_settings_down).setOnClickListener(v -> move(getAdapterPosition(), getAdapterPosition() + 1));
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shelf_settings, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Estante estante = estantes.get(position);
            // The name language is resolved again on every bind.
            holder.name.setText(nombreRepository.findNombre(LanguageUtils.resolveLanguageOrDefault(nombreRepository), estante.getSeccion()).getNombre());
            // Removing the old listener first stops setChecked on a recycled row from saving the
            // state of the shelf it showed before.
            holder.active.setOnCheckedChangeListener(null);
            holder.active.setChecked(estante.getActive());
            holder.active.setOnCheckedChangeListener((button, isChecked) -> setActive(estante, isChecked));
        }

        @Override
        public int getItemCount() {
            return estantes.size();
        }
    }
}
