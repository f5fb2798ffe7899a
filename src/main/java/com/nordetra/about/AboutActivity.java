/*
 * Shows the about screen and turns three taps into outside intents: an email, a rating link and a
 * social link, all read from the Idioma object loaded in onCreate.
 */
package com.nordetra.about;

import android.content.Intent;
import android.os.Bundle;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Idioma;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.diariosuruguayos.R;

import app.analytics.AnalyticsTracker;
import app.helpers.ExternalIntentFactory;
import app.presenter.Presenter;

/**
 * What the app is, with its contact, rating and social links taken from the language row.
 */
public class AboutActivity extends DiariosActivity {

    public ExternalIntentFactory externalIntentFactory;
    public AnalyticsTracker analyticsService;

    private Idioma idioma;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the right; onNavigateBack plays the mirror transition when leaving.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_about);
        // Called after setContentView. The click handlers below and onResume, which all run later,
        // read the injected fields.
        DiariosApplication.getInstance().getAppComponent().injectAbout(this);

        setupToolbar(findViewById(R.id.toolbar_about), R.drawable.ic_action_back);
        idioma = new Presenter().getIdioma();
        findViewById(R.id.tv_about_contact).setOnClickListener(v -> {
            // createEmailIntent may return null, and then the tap does nothing. Otherwise a
            // chooser titled with about_contact lets the user pick a mail app, with an empty body.
            Intent intent = externalIntentFactory.createEmailIntent(idioma.getAcercaDeEmailCuenta(), idioma.getAcercaDeEmailAsunto(), "");
            if (intent != null) {
                startActivity(Intent.createChooser(intent, getString(R.string.about_contact)));
            }
        });
        findViewById(R.id.tv_about_rate).setOnClickListener(v -> open(idioma.getAcercaDeCalificarLink()));
        findViewById(R.id.tv_about_facebook).setOnClickListener(v -> open(idioma.getAcercaDeFacebookLink()));
    }

    /**
     * Opens url in an outside browser when the factory builds an intent; a null intent is ignored.
     */
    private void open(String url) {
        Intent intent = externalIntentFactory.createExternalBrowserIntent(url);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen as Acerca_de on each resume, not only on first display.
        analyticsService.setScreen(this, "Acerca_de");
    }

    @Override
    public void onNavigateBack() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
