package com.nordetra.ui.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Diario;
import com.nordetra.ui.activities.SplashActivityTest;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppPreferences;
import events.NavigationEvent;
import org.greenrobot.eventbus.EventBus;
import repositories.DiarioRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EstanteriaViewTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void showsTheSeededShelvesAndATapOpensTheNewspaper() throws Exception {
        SplashActivityTest.route();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EstanteriaView shelf = new EstanteriaView(activity);
        activity.setContentView(shelf);
        shadowOf(Looper.getMainLooper()).idle();

        // The recent shelf is still empty; the first shelf is the first in order, named in English.
        EstanteView first = (EstanteView) shelf.shelves.getChildAt(0);
        assertEquals("National", ((TextView) first.findViewById(R.id.tv_estante_name)).getText().toString());
        RecyclerView logos = first.findViewById(R.id.rv_estante_newspapers);
        Diario expected = new DiarioRepository().getNewspapers(1L, true, null).get(0);
        logos.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VistaDiarioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(expected.getUrl(), ((Diario) next.getSerializableExtra("IntentNewspaper")).getUrl());
    }

    @Test
    public void theRecentShelfLeavesWhenTheSettingsTurnItOff() throws Exception {
        SplashActivityTest.route();
        DiarioRepository diarios = new DiarioRepository();
        diarios.updateLastOpened(diarios.findAll().get(2));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EstanteriaView shelf = new EstanteriaView(activity);
        activity.setContentView(shelf);
        assertEquals("Recent", firstShelfName(shelf));

        new AppPreferences().setShowRecentShelve(false);
        EventBus.getDefault().post(new NavigationEvent());

        assertEquals("National", firstShelfName(shelf));
    }

    private static String firstShelfName(EstanteriaView shelf) {
        return ((TextView) shelf.shelves.getChildAt(0).findViewById(R.id.tv_estante_name)).getText().toString();
    }
}
