/*
 * Checks that the application's Dagger component fills every injected field of SplashActivity and
 * BreakingNewsFragment. It also checks that objects meant to be shared are the same instances
 * across their users. The first test also shows that the injected screen tracker was already
 * initialised, because its setScreen call is recorded by FirebaseAnalytics.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nordetra.DiariosApplication;
import com.nordetra.ui.activities.SplashActivity;
import com.nordetra.ui.fragments.BreakingNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.consent.ConsentManager;
import loaders.BreakingNewsLoader;

@RunWith(RobolectricTestRunner.class)
public class DaggerAppComponentTest {

    @Test
    public void startFillsTheScreensAndHandsOutAReadyTracker() {
        DiariosApplication app = DiariosApplication.getInstance();
        assertNotNull(app.settingsService);
        SplashActivity splash = new SplashActivity();
        // The activity is constructed directly rather than launched, so field injection is the
        // only setup that runs on it.
        app.getAppComponent().inject(splash);
        for (Object field : new Object[]{splash.diarioMapper, splash.configuracionMapper, splash.estanteMapper,
                splash.nombreMapper, splash.idiomaMapper, splash.estanteRepository, splash.configuracionRepository,
                splash.nombreRepository, splash.diarioRepository, splash.idiomaRepository, splash.settingsStore}) {
            assertNotNull(field);
        }
        // The tracker's init ran before it was handed out, so it logs instead of failing.
        splash.screenTracker.setScreen(splash, "Splash");
        List<String> screens = FirebaseAnalytics.getInstance(app).screens;
        assertEquals("Splash", screens.get(screens.size() - 1));
        ConsentManager consent = app.getConsentFlow();
        // assertSame rather than equality: the consent flow must hold the very repository and
        // settings store given to the activity, so both see the same state.
        assertSame(splash.configuracionRepository, consent.configRepository);
        assertSame(splash.settingsStore, consent.consentPreferences);
    }

    @Test
    public void breakingNewsBindingsReachTheFieldsThatUseThem() {
        AppComponent component = DiariosApplication.getInstance().getAppComponent();
        BreakingNewsFragment fragment = new BreakingNewsFragment();
        component.inject(fragment);
        for (Object field : new Object[]{fragment.imageSettings, fragment.analytics, fragment.configurationRepository,
                fragment.nativeAdLoader, fragment.postMerger, fragment.locale}) {
            assertNotNull(field);
        }
        // The loader is created with new and no inject call. Even so, its mappers must be set, and
        // its post cache and category repository must be the fragment's own instances.
        BreakingNewsLoader loader = new BreakingNewsLoader();
        assertNotNull(loader.sectionMapper);
        assertNotNull(loader.articleMapper);
        assertSame(fragment.postCache, loader.postCache);
        assertSame(fragment.categoryRepository, loader.categoryRepository);
    }
}
