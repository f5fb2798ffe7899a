package com.nordetra.welcome;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.ui.activities.TerminosActivity;
import com.tachanfil.diariosuruguayos.R;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;

import repositories.ConfiguracionRepository;
import repositories.EstanteRepository;

/**
 * First access: the user picks which shelves are active, then goes on to accept the terms. The
 * terms screen restarts the splash once they are accepted, and the splash then opens the main
 * screen.
 */
public class WelcomeActivity extends AppCompatActivity {
    public EstanteRepository estanteService;
    public AppPreferences preference;
    public AnalyticsTracker analyticsService;
    public ConfiguracionRepository configuracionService;
    public WelcomeShelvesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Injected after setContentView but before the adapter and the continue button use the
        // repositories.
        DiariosApplication.getInstance().getAppComponent().inject(this);
        adapter = new WelcomeShelvesAdapter();
        RecyclerView list = findViewById(R.id.rv_welcome_shelves);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_welcome_continue).setOnClickListener(v -> onContinue());
    }

    /**
     * Stores the picked shelves and opens the terms in accept mode. This screen finishes, so Back
     * from the terms leaves the app.
     */
    public final void onContinue() {
        // Saved before the terms open, so the choice is stored before this screen finishes.
        // adapter.estantes holds whatever the user switched.
        estanteService.saveAll(adapter.estantes);
        Intent intent = new Intent(this, TerminosActivity.class);
        intent.putExtra("INTENT_SHOULD_ACCEPT_TERMS", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsService.setScreen(this, "Bienvenida");
    }
}
