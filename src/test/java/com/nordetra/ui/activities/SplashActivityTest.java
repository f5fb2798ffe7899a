/*
 * Robolectric tests of the splash screen's routing. route is also the helper other test classes
 * call to bring the app to a seeded state. It builds the splash and polls the application for the
 * activity it starts. A first call seeds the database, and a second call after changing the stored
 * terms version shows which screen that version leads to.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nordetra.welcome.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.AppPreferences;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    /** Starts the splash and waits for the screen it routes to. */
    public static Intent route() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Up to 300 rounds, each idling the main looper and then sleeping 50 ms, about 15 seconds
        // in all before the AssertionError below.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Reading the next started activity takes it off the queue, so a later route call sees
            // only what its own splash starts.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the splash did not route");
    }

    private static int configTermsVersion() {
        return new ConfiguracionRepository().findAll().get(0).getTermsVersion();
    }

    @Test
    public void firstRunSeedsTheDatabaseAndOpensWelcome() throws Exception {
        Intent next = route();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new EstanteRepository().findAll().isEmpty());
        assertFalse(new DiarioRepository().findAll().isEmpty());
    }

    @Test
    public void acceptedTermsOpenTheMainScreen() throws Exception {
        route();
        // Storing the config's own terms version marks the current terms as accepted, so the
        // second route goes to the main screen.
        new AppPreferences().setTermsVersion(configTermsVersion());
        assertEquals(MenuPrincipalActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void olderTermsOpenTheTermsToAccept() throws Exception {
        route();
        // One below the config's version counts as older terms, so the splash routes to the terms
        // screen with acceptance requested.
        new AppPreferences().setTermsVersion(configTermsVersion() - 1);
        Intent next = route();
        assertEquals(TerminosActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_SHOULD_ACCEPT_TERMS", false));
    }
}
