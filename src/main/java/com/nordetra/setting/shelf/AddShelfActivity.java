/*
 * Reads a name, stores a new shelf placed after the existing ones, then stores its name and leaves
 * the screen. saveShelf needs nameInput and the intent flag set by onCreate. It writes the shelf
 * before its names, and both use the same seccion.
 */
package com.nordetra.setting.shelf;

import android.os.Bundle;
import android.widget.EditText;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.nordetra.domain.NombreEstante;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.diariosuruguayos.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.helpers.LanguageUtils;
import app.helpers.ToastHelper;
import navigation.NavigationHelper;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;

/**
 * Adds a shelf of the user's own, named in the device language, at the end of the shelves.
 */
public class AddShelfActivity extends DiariosActivity {

    public DiarioRepository diarioService;
    public NombreRepository nombreEstanteService;
    public EstanteRepository estanteService;
    public AnalyticsTracker analyticsService;

    private EditText nameInput;
    private boolean onSuccessFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_add_shelf);
        DiariosApplication.getInstance().getAppComponent().injectAddShelf(this);

        setupToolbar(findViewById(R.id.toolbar_add_shelf), R.drawable.ic_action_back);
        // When the caller sets this flag, a successful save finishes back to it instead of
        // navigating up.
        onSuccessFinish = getIntent().getBooleanExtra("INTENT_ON_SUCCESS_FINISH", false);
        nameInput = findViewById(R.id.et_add_shelf_name);
        findViewById(R.id.btn_add_shelf).setOnClickListener(v -> saveShelf());
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsService.setScreen(this, "ABM_estante");
    }

    public final void saveShelf() {
        final String name = nameInput.getText().toString().trim();
        // The input is trimmed first, so a name of only spaces is rejected too and nothing is
        // saved.
        if (name.isEmpty()) {
            ToastHelper.makeToast(this, getString(R.string.add_shelf_empty_name)).show();
            return;
        }
        hideKeyboard(this);

        // A new seccion after the highest one, placed after the last shelf.
        long seccion = 1;
        long orden = 1;
        // Each value is one more than the highest stored. Shelves with seccion 1, 2 and 5 and
        // orden up to 3 give seccion 6 and orden 4; with no shelves both stay 1.
        for (Estante estante : estanteService.findAll(true)) {
            seccion = Math.max(seccion, estante.getSeccion() + 1);
            orden = Math.max(orden, estante.getOrden() + 1);
        }
        // A null id lets the database assign the key.
        estanteService.saveAll(Collections.singletonList(new Estante(null, seccion, orden, true, true)));

        // Names are shown in the device language only while every shelf has one in it, else in
        // English, so the name is stored under both.
        final List<NombreEstante> nombres = new ArrayList<>();
        nombres.add(new NombreEstante(null, seccion, LanguageUtils.getDeviceLanguage(), name, true));
        // Skipped when the device language is English, so the name is not stored twice under "en".
        if (!"en".equals(LanguageUtils.getDeviceLanguage())) {
            nombres.add(new NombreEstante(null, seccion, "en", name, true));
        }
        nombreEstanteService.saveAll(nombres);

        // The shelf's name is sent along with the event.
        analyticsService.logEvent("AgregarEstante", name);
        ToastHelper.makeToast(this, getString(R.string.add_shelf_success)).show();
        if (onSuccessFinish) {
            onNavigateBack();
        } else {
            NavigationHelper.navigateUp(this);
        }
    }

    @Override
    public void onNavigateBack() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
