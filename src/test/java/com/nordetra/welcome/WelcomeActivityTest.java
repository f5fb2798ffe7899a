/*
 * Robolectric test of WelcomeActivity, run after SplashActivityTest.route() with ApiStandIn
 * started once. It unticks the first shelf's checkbox and presses continue. It then checks that
 * the shelf is stored as inactive and that TerminosActivity starts with the flag asking the user
 * to accept the terms.
 */
package com.nordetra.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Estante;
import com.nordetra.ui.activities.SplashActivityTest;
import com.nordetra.ui.activities.TerminosActivity;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import repositories.EstanteRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void pickedShelvesAreStoredAndTheTermsOpenToAccept() throws Exception {
        SplashActivityTest.route();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        RecyclerView list = welcome.findViewById(R.id.rv_welcome_shelves);
        CheckBox first = list.getChildAt(0).findViewById(R.id.cb_welcome_shelf);
        // Shelves start ticked, so the click below is what turns the first one off.
        assertTrue(first.isChecked());

        first.performClick();
        welcome.findViewById(R.id.btn_welcome_continue).performClick();

        // The first shelf returned by findAll(false) is the one unticked, which continue stored as
        // inactive.
        Estante unpicked = new EstanteRepository().findAll(false).get(0);
        assertFalse(unpicked.getActive());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(TerminosActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes the assertion fail if the extra is missing.
        assertTrue(next.getBooleanExtra("INTENT_SHOULD_ACCEPT_TERMS", false));
    }
}
