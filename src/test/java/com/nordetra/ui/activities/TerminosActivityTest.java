/*
 * Robolectric test of the terms screen opened for acceptance after the splash has seeded the
 * config. The accept button in the bottom bar must store the config's terms version in
 * AppPreferences, start the splash again and finish the terms screen.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppPreferences;
import repositories.ConfiguracionRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class TerminosActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void acceptingStoresTheTermsVersionAndRestartsTheSplash() throws Exception {
        SplashActivityTest.route();
        // INTENT_SHOULD_ACCEPT_TERMS set to true is the case in which the bottom bar with the
        // accept button is shown.
        Intent intent = new Intent().putExtra("INTENT_SHOULD_ACCEPT_TERMS", true);
        TerminosActivity terms = Robolectric.buildActivity(TerminosActivity.class, intent).setup().get();
        BottomNavigationView bar = terms.findViewById(R.id.bottomBar);
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.findViewById(R.id.terms_accept).performClick();

        // The stored value equals the config's terms version, the same pairing that makes the
        // splash route to the main screen.
        assertEquals(new ConfiguracionRepository().findAll().get(0).getTermsVersion(), new AppPreferences().getTermsVersion());
        assertEquals(SplashActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }
}
