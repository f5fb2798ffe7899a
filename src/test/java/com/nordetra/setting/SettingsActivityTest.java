/*
 * Drives SettingsActivity after the startup route. Toggling its three switches must write the
 * matching AppPreferences values, and switching the recent shelf off must also clear a newspaper's
 * last access. Both the home button and back must finish the screen, and home must also start
 * MenuPrincipalActivity.
 */
package com.nordetra.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nordetra.domain.Diario;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.SplashActivityTest;
import com.nordetra.ui.fragments.ScreenShots;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;


import app.helpers.AppPreferences;
import repositories.DiarioRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void switchesWriteTheirPreferencesAndRecentOffClearsTheRecentShelf() throws Exception {
        SplashActivityTest.route();
        DiarioRepository diarios = new DiarioRepository();
        // The first stored newspaper is marked as opened, so there is a last-access time for the
        // recent switch to clear.
        Diario opened = diarios.findAll().get(0);
        diarios.updateLastOpened(opened);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppPreferences prefs = new AppPreferences();

        ScreenShots.save(settings, "settings");

        // Each click flips a switch from its starting state; the assertions below require
        // screen-on and external browser to start off and the recent shelf to start on.
        settings.findViewById(R.id.sc_screen_on).performClick();
        settings.findViewById(R.id.sc_external_browser).performClick();
        settings.findViewById(R.id.sc_shelve_recent).performClick();

        assertTrue(prefs.isKeepScreenOn());
        assertTrue(prefs.isExternalBrowser());
        assertFalse(prefs.isShowRecentShelve());
        // Switching the recent shelf off clears the stored last access as well as the preference.
        assertNull(diarios.findById(opened.getId()).getLastAccess());
        // The seeded configuration has a related-articles timeout, so its row shows.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_related_articles).getVisibility());
    }

    @Test
    public void homeAndBackLeaveThroughOnNavigateBack() throws Exception {
        SplashActivityTest.route();
        SettingsActivity home = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A RoboMenuItem with android.R.id.home acts as the toolbar's up arrow without inflating a
        // menu.
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        SettingsActivity back = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A second instance is used, so each exit path is checked on its own activity; only the
        // home instance is checked for the started screen.
        back.onBackPressed();

        assertEquals(MenuPrincipalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertTrue(back.isFinishing());
    }
}
