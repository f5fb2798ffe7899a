/*
 * Builds one shelf row: the constructor inflates the name and a horizontal RecyclerView into this
 * layout, and setEstante sets the name and installs a new DiariosAdapter with the shelf's
 * newspapers from the repository. The adapter gives each logo cell the width fixed when setEstante
 * ran, loads the logo through NewspaperImages, and opens VistaDiarioActivity with the tapped
 * Diario. Calling setEstante again replaces the adapter, which is how a new screen width takes
 * effect.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.diariosuruguayos.R;

import java.util.List;

import app.helpers.NewspaperImages;

import repositories.DiarioRepository;

/**
 * One shelf: its name over a horizontal row of its active newspapers' logos. A tap on a logo opens
 * that newspaper.
 */
public class EstanteView extends LinearLayout {
    public DiarioRepository diarioService;
    public TextView name;
    public RecyclerView newspapers;

    public EstanteView(Context context) {
        this(context, null);
    }

    public EstanteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills diarioService, which setEstante needs to fetch the newspapers.
        DiariosApplication.getInstance().getAppComponent().inject(this);
        setOrientation(VERTICAL);
        // Attaches the inflated layout to this view, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_estante, this, true);
        name = findViewById(R.id.tv_estante_name);
        newspapers = findViewById(R.id.rv_estante_newspapers);
        newspapers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setEstante(Estante estante, String nombre) {
        name.setText(nombre);
        // About 3.5 logos across in portrait and 6 in landscape, as wide as the screen is now.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Example: 1080 px wide in portrait gives 1080 / 3.5 = 308 px per logo; 1920 px in
        // landscape gives 1920 / 6 = 320 px. The cast drops the fraction.
        int itemWidth = (int) (getResources().getDisplayMetrics().widthPixels / (landscape ? 6f : 3.5f));
        newspapers.setAdapter(new DiariosAdapter(diarioService.getNewspapers(estante.getSeccion(), true, null), itemWidth));
    }

    public static class DiariosAdapter extends RecyclerView.Adapter<DiariosAdapter.ViewHolder> {
        /**
         * Kept as given, not copied, so the row count follows this list.
         */
        public final List<Diario> diarios;
        public final int itemWidth;

        public DiariosAdapter(List<Diario> diarios, int itemWidth) {
            this.diarios = diarios;
            this.itemWidth = itemWidth;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView logo;

            public ViewHolder(View view) {
                super(view);
                logo = view.findViewById(R.id.iv_estante_logo);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_estante_newspaper, parent, false);
            // Inflating with the parent gives the view layout params, so the width can be set here
            // once per cell rather than on each bind.
            view.getLayoutParams().width = itemWidth;
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Diario diario = diarios.get(position);
            holder.logo.setContentDescription(diario.getNombre());
            NewspaperImages.loadDiaryImage(diario, holder.logo);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), VistaDiarioActivity.class);
                // The whole Diario goes to the viewer as an extra under the key IntentNewspaper.
                intent.putExtra("IntentNewspaper", diario);
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return diarios.size();
        }
    }
}
