/*
 * Shows each shelf's name followed by its newspapers in one list, with a button to add a
 * newspaper. The list is rebuilt in onResume, so it is first filled after onCreate has set up the
 * adapter, and again each time the screen returns.
 */
package com.nordetra.setting.newspaper;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.diariosuruguayos.R;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.helpers.LanguageUtils;
import app.newspaper.NewspaperSettingsAdapter;
import mappers.DiarioMapper;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

/**
 * The newspapers of each shelf, under the shelf's name: each can be switched off, the ones added
 * by hand edited, and a new one added.
 */
public class NewspapersSettingsActivity extends DiariosActivity {

    public DiarioRepository diarioService;
    public DiarioMapper diarioMapper;
    public EstanteRepository estanteService;
    public NombreRepository nombreEstanteService;
    public AnalyticsTracker analyticsService;

    private NewspaperSettingsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_newspapers_settings);
        // Fills the public repository and tracker fields that onResume and loadNewspapers rely on.
        DiariosApplication.getInstance().getAppComponent().inject(this);

        setupToolbar(findViewById(R.id.toolbar_newspapers_settings), R.drawable.ic_action_back);
        adapter = new NewspaperSettingsAdapter(this);
        RecyclerView list = findViewById(R.id.rv_newspapers_settings);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_newspapers_settings_add).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddNewspaperActivity.class);
            // INTENT_ON_SUCCESS_FINISH is the same key AddShelfActivity reads to finish back to
            // its caller after a save.
            intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so a newspaper added or edited meanwhile shows.
        loadNewspapers();
        analyticsService.setScreen(this, "Configuracion_diarios");
    }

    public final void loadNewspapers() {
        // The list mixes String headers with the newspaper objects that follow them. With shelf
        // seccion 1 holding two papers and seccion 2 holding one, it is [name 1, d1, d2, name 2,
        // d3].
        final List<Object> items = new ArrayList<>();
        // Resolved once per load and used for every shelf's name.
        final String language = LanguageUtils.resolveLanguageOrDefault(nombreEstanteService);
        for (Estante estante : estanteService.findAll(false)) {
            items.add(nombreEstanteService.findNombre(language, estante.getSeccion()).getNombre());
            items.addAll(diarioService.findBySeccion(estante.getSeccion()));
        }
        adapter.setItems(items);
    }

    @Override
    public void onNavigateBack() {
        finish();
        // Slides out the reverse way of the animation set in onCreate.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
