/*
 * Robolectric test of the shelf settings list. It takes the shelf order from the repository, taps
 * the first row's down button and then the first row's active switch. It then reads the order and
 * the shelf back to check the swap and the switch-off.
 */
package com.nordetra.setting.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Estante;
import com.nordetra.ui.activities.SplashActivityTest;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import repositories.EstanteRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShelvesSettingsActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void moveDownSwapsTheOrderAndTheSwitchTurnsAShelfOff() throws Exception {
        SplashActivityTest.route();
        EstanteRepository estantes = new EstanteRepository();
        List<Estante> before = estantes.findAll(false);
        ShelvesSettingsActivity screen = Robolectric.buildActivity(ShelvesSettingsActivity.class).setup().get();
        // Idling the main looper lets posted work run, so the list has bound rows before
        // getChildAt(0) reads one.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_shelves_settings);

        list.getChildAt(0).findViewById(R.id.btn_shelf_settings_down).performClick();
        list.getChildAt(0).findViewById(R.id.sc_shelf_settings_active).performClick();

        List<Estante> after = estantes.findAll(false);
        // Moving the first shelf down swaps it with the second: the two sections trade places in
        // findAll(false) order.
        assertEquals(before.get(1).getSeccion(), after.get(0).getSeccion());
        assertEquals(before.get(0).getSeccion(), after.get(1).getSeccion());
        assertFalse(estantes.findById((int) before.get(0).getSeccion()).getActive());
    }
}
