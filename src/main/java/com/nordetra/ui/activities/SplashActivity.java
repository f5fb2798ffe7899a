/*
 * Runs the splash screen: a background thread fills or refreshes the local configuration, shelf,
 * name, newspaper and language tables, then picks the next screen. A table with no rows is seeded
 * from a bundled raw JSON file through Gson and a mapper; a table with rows is handed to its
 * loader instead. Fields marked for injection are filled in onCreate, so the thread has to start
 * after that. When the thread ends, even after an error, the stored terms version and the first
 * configuration row choose between the welcome, terms and main menu screens, and the splash then
 * finishes.
 */
package com.nordetra.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.welcome.WelcomeActivity;
import com.tachanfil.diariosuruguayos.R;

import app.analytics.AnalyticsTracker;
import app.helpers.AppPreferences;

import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.IdiomaRepository;
import repositories.NombreRepository;

import loaders.BreakingNewsLoader;
import loaders.ConfiguracionLoader;
import loaders.DiarioLoader;
import loaders.EstanteLoader;
import loaders.IdiomaLoader;

import mappers.ConfiguracionMapper;
import mappers.DiarioMapper;
import mappers.EstanteMapper;
import mappers.IdiomaMapper;
import mappers.NombreMapper;

import dto.ConfiguracionResponse;
import dto.DiarioResponse;
import dto.EstanteDto;
import dto.EstanteResponse;
import dto.IdiomaResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import javax.inject.Inject;

public class SplashActivity extends Activity {
    /**
     * Built in the constructor rather than injected, so these exist before onCreate runs.
     */
    public final EstanteLoader estanteLoader;
    public final IdiomaLoader idiomaLoader;
    public final BreakingNewsLoader breakingNewsLoader;
    @Inject
    public DiarioMapper diarioMapper;
    @Inject
    public ConfiguracionMapper configuracionMapper;
    @Inject
    public EstanteMapper estanteMapper;
    @Inject
    public NombreMapper nombreMapper;
    @Inject
    public IdiomaMapper idiomaMapper;
    @Inject
    public EstanteRepository estanteRepository;
    @Inject
    public ConfiguracionRepository configuracionRepository;
    @Inject
    public NombreRepository nombreRepository;
    @Inject
    public DiarioRepository diarioRepository;
    @Inject
    public IdiomaRepository idiomaRepository;
    @Inject
    public AnalyticsTracker screenTracker;
    @Inject
    public AppPreferences settingsStore;
    /**
     * Application context taken when the activity is constructed; readRawResource reads resources
     * through it instead of through the activity.
     */
    public final Context context;

    public SplashActivity() {
        this.estanteLoader = new EstanteLoader();
        this.idiomaLoader = new IdiomaLoader();
        this.breakingNewsLoader = new BreakingNewsLoader();
        this.context = DiariosApplication.getInstance().getAppContext();
    }

    /**
     * Reads a raw resource whole into a reader for Gson. The stream is closed here, so the reader
     * holds nothing open.
     */
    public final Reader readRawResource(int id) {
        // Try-with-resources closes the raw stream even when a read fails.
        try (InputStream in = this.context.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Chunks of up to 1024 bytes are appended until read returns -1 at end of stream.
            byte[] data = new byte[1024];
            int count;
            while ((count = in.read(data)) != -1) {
                bytes.write(data, 0, count);
            }
            // toString decodes the collected bytes with the platform default charset.
            return new StringReader(bytes.toString());
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked; inside the loading thread it reaches
            // the catch there and skips straight to screen routing.
            throw new RuntimeException(e);
        }
    }

    /**
     * Terms count as outdated unless the stored version equals the version in the first
     * configuration row, so 3 stored against 4 configured gives true. If reading either value
     * throws, the initial true is returned.
     */
    public final boolean checkTermsOutdated() {
        boolean termsOutdated = true;
        try {
            Configuracion configuracion = this.configuracionRepository.findAll().get(0);
            if (this.settingsStore.getTermsVersion() != configuracion.getTermsVersion()) {
                termsOutdated = true;
            } else {
                termsOutdated = false;
            }
        } catch (Exception e) {
        }
        return termsOutdated;
    }

    /**
     * Treats a stored terms version of -1 as no acceptance yet; any other value, or a successful
     * read of it, means the user has been here before.
     */
    public final boolean checkFirstAccess() {
        boolean firstAccess = true;
        try {
            if (this.settingsStore.getTermsVersion() != -1) {
                firstAccess = false;
            }
        } catch (Exception e) {
        }
        return firstAccess;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extra gives null, which skips the slide-in animation.
        Boolean firstAccess = (Boolean) getIntent().getSerializableExtra("firstAccess");
        if (firstAccess != null && firstAccess.booleanValue()) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
        setContentView(R.layout.activity_splash);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);
        // Created here and captured by the thread below, unlike the other loaders, which live in
        // fields.
        final DiarioLoader diarioLoader = new DiarioLoader();
        final ConfiguracionLoader configuracionLoader = new ConfiguracionLoader();
        // All database and file work runs on this thread so onCreate returns at once and the
        // layout can show.
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    // Seed each table from the bundled raw JSON the first time, otherwise refresh it
                    if (SplashActivity.this.configuracionRepository.findAll().size() > 0) {
                        // Configuration is loaded synchronously in both branches, so the breaking
                        // news check further down reads the refreshed row.
                        configuracionLoader.loadSync();
                    } else {
                        ConfiguracionResponse configuracionResponse = gson.fromJson(SplashActivity.this.readRawResource(R.raw.configuracion), ConfiguracionResponse.class);
                        SplashActivity.this.configuracionRepository.save(SplashActivity.this.configuracionMapper.map(configuracionResponse.getConfiguracionDto()));
                        configuracionLoader.loadSync();
                    }
                    if (SplashActivity.this.estanteRepository.findAll().size() > 0) {
                        // Loaders on the refresh paths are started with execute, and the thread
                        // does not wait for them.
                        SplashActivity.this.estanteLoader.execute(null);
                    } else {
                        EstanteResponse estanteResponse = gson.fromJson(SplashActivity.this.readRawResource(R.raw.estanteria), EstanteResponse.class);
                        SplashActivity.this.estanteRepository.saveAll(SplashActivity.this.estanteMapper.map(estanteResponse.getEstantesDto()));
                        // Each shelf's names are stored separately, because the shelf mapper gets
                        // only the shelf list.
                        for (EstanteDto estanteDto : estanteResponse.getEstantesDto()) {
                            SplashActivity.this.nombreRepository.saveAll(SplashActivity.this.nombreMapper.map(estanteDto.getNombresDTO()));
                        }
                    }
                    if (SplashActivity.this.diarioRepository.findAll().size() > 0) {
                        diarioLoader.execute(null);
                    } else {
                        DiarioResponse diarioResponse = gson.fromJson(SplashActivity.this.readRawResource(R.raw.diarios), DiarioResponse.class);
                        SplashActivity.this.diarioRepository.saveAll(SplashActivity.this.diarioMapper.map(diarioResponse.getDiariosDto()));
                    }
                    if (SplashActivity.this.idiomaRepository.findAll().size() > 0) {
                        SplashActivity.this.idiomaLoader.execute(null);
                    } else {
                        IdiomaResponse idiomaResponse = gson.fromJson(SplashActivity.this.readRawResource(R.raw.social), IdiomaResponse.class);
                        SplashActivity.this.idiomaRepository.saveAll(SplashActivity.this.idiomaMapper.map(idiomaResponse.getIdiomasDto()));
                    }
                    // Breaking news is fetched only when a configuration row exists and its first
                    // row enables it.
                    if (SplashActivity.this.configuracionRepository.findAll().size() > 0 && SplashActivity.this.configuracionRepository.findAll().get(0).getBreakingnewsEnabled()) {
                        SplashActivity.this.breakingNewsLoader.execute(null);
                    }
                    // Holds the splash on screen for about one more second once loading is done.
                    sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Move on to the next screen whether or not loading succeeded
                    Intent intent;
                    // First access is tested before outdated terms, so a user with no stored
                    // version reaches the welcome screen and not the terms screen.
                    if (SplashActivity.this.checkFirstAccess()) {
                        intent = new Intent(DiariosApplication.getInstance().getAppContext(), WelcomeActivity.class);
                        SplashActivity.this.startActivity(intent);
                    } else if (SplashActivity.this.checkTermsOutdated()) {
                        intent = new Intent(DiariosApplication.getInstance().getAppContext(), TerminosActivity.class);
                        // Tells the terms screen to show its accept bar; accepting there stores
                        // the version and starts this activity again, which then goes on to the
                        // menu.
                        intent.putExtra("INTENT_SHOULD_ACCEPT_TERMS", true);
                        SplashActivity.this.startActivity(intent);
                    } else {
                        intent = new Intent(SplashActivity.this, MenuPrincipalActivity.class);
                        SplashActivity.this.startActivity(intent);
                    }
                    // Finishing removes the splash, so Back from the next screen does not return
                    // here.
                    SplashActivity.this.finish();
                }
            }
        };
        timer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen under the name "Splash" each time it comes to the foreground.
        this.screenTracker.setScreen(this, "Splash");
    }
}
