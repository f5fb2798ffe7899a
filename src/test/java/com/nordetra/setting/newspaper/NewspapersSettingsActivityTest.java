/*
 * Opens the newspapers settings list after the startup route. Switching a newspaper off must mark
 * it inactive and drop it from the newspapers getNewspapers returns for its shelf. The add button
 * must open AddNewspaperActivity with INTENT_ON_SUCCESS_FINISH set to true.
 */
package com.nordetra.setting.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Diario;
import com.nordetra.ui.activities.SplashActivityTest;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import repositories.DiarioRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NewspapersSettingsActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void aNewspaperSwitchedOffLeavesItsShelf() throws Exception {
        SplashActivityTest.route();
        DiarioRepository diarios = new DiarioRepository();
        NewspapersSettingsActivity screen = Robolectric.buildActivity(NewspapersSettingsActivity.class).setup().get();
        // Idling fills and lays out the list, so its rows can be read by child index below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_newspapers_settings);

        // Row 0 names the first shelf; row 1 is its first newspaper.
        String name = ((TextView) list.getChildAt(1).findViewById(R.id.tv_newspaper_settings_name)).getText().toString();
        // The row's shown name is matched back to a stored newspaper; findFirst takes the first
        // newspaper with that name.
        Diario diario = diarios.findAll().stream().filter(d -> d.getNombre().equals(name)).findFirst().get();
        list.getChildAt(1).findViewById(R.id.sc_newspaper_settings_active).performClick();

        assertFalse(diarios.findById(diario.getId()).getActivo());
        // With true passed, the switched-off newspaper's id must not appear among its shelf's
        // newspapers.
        assertFalse(diarios.getNewspapers(diario.getSeccion(), true, null).stream().anyMatch(d -> d.getId().equals(diario.getId())));
    }

    @Test
    public void addOpensAddNewspaperToFinishOnSuccess() throws Exception {
        SplashActivityTest.route();
        NewspapersSettingsActivity screen = Robolectric.buildActivity(NewspapersSettingsActivity.class).setup().get();

        screen.findViewById(R.id.btn_newspapers_settings_add).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddNewspaperActivity.class.getName(), next.getComponent().getClassName());
        // The boolean extra is read back as a Serializable, so comparing it with true checks its
        // value and not just that it is present.
        assertEquals(true, next.getSerializableExtra("INTENT_ON_SUCCESS_FINISH"));
    }
}
