/*
 * Robolectric test of the add-shelf screen, run after the splash has seeded the database. It types
 * a name and taps add, then reads the shelves and names back from the repositories. It checks that
 * the new shelf is last, is flagged as added by hand, carries the typed name in the resolved
 * language, and that the screen finishes.
 */
package com.nordetra.setting.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.nordetra.domain.Estante;
import com.nordetra.ui.activities.SplashActivityTest;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.helpers.LanguageUtils;
import repositories.EstanteRepository;
import repositories.NombreRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class AddShelfActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void savesANewLastShelfWithItsNameAndFinishes() throws Exception {
        SplashActivityTest.route();
        // With INTENT_ON_SUCCESS_FINISH true, the final assertion expects the screen to finish
        // after a successful add.
        Intent intent = new Intent().putExtra("INTENT_ON_SUCCESS_FINISH", true);
        AddShelfActivity screen = Robolectric.buildActivity(AddShelfActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.et_add_shelf_name)).setText("Mis diarios");
        screen.findViewById(R.id.btn_add_shelf).performClick();

        List<Estante> estantes = new EstanteRepository().findAll(false);
        // The new shelf is taken as the last of findAll(false), so the add is expected to append
        // rather than insert.
        Estante added = estantes.get(estantes.size() - 1);
        assertTrue(added.getAddedManually());
        NombreRepository nombres = new NombreRepository();
        assertEquals("Mis diarios", nombres.findNombre(LanguageUtils.resolveLanguageOrDefault(nombres), added.getSeccion()).getNombre());
        assertTrue(screen.isFinishing());
    }
}
