/*
 * Robolectric tests of the main screen after the splash has routed, so the database holds its
 * seeded config. They check that turning covers and breaking news off in the stored config removes
 * those tabs and hides those drawer entries, and that a low rating produces a mail carrying the
 * feedback. They also check that the marquee recovers from a cancelled touch and stops its timer
 * when the screen is destroyed.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.nordetra.domain.Configuracion;
import com.nordetra.ui.views.MarqueeRecyclerView;
import com.nordetra.ui.views.MarqueeView;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.TimerTask;

import models.MarqueeItem;
import repositories.ConfiguracionRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalActivityTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void coversAndBreakingNewsHideWhenTheConfigTurnsThemOff() throws Exception {
        SplashActivityTest.route();
        ConfiguracionRepository repository = new ConfiguracionRepository();
        // The config is the first row findAll returns, and it is saved before the screen is built,
        // because the screen is expected to honour it from setup on.
        Configuracion configuracion = repository.findAll().get(0);
        configuracion.setPortadasEnabled(false);
        configuracion.setBreakingnewsEnabled(false);
        repository.save(configuracion);

        MenuPrincipalActivity main = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().get();

        BottomNavigationView bar = main.findViewById(R.id.bnv_shelving_bar);
        // Bottom bar items are removed outright, so findItem gives null, while the drawer keeps
        // its items and only hides them.
        assertNull(bar.getMenu().findItem(R.id.tab_covers));
        assertNull(bar.getMenu().findItem(R.id.tab_breaking_news));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.nav_covers).isVisible());
        assertFalse(drawer.getMenu().findItem(R.id.nav_breaking_news).isVisible());
    }

    @Test
    public void aLowRatingMailsTheFeedbackToTheLanguageAddress() throws Exception {
        SplashActivityTest.route();
        // The rating dialog shows on its 50th session.
        RuntimeEnvironment.getApplication().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE).edit().putInt("session_count", 50).commit();
        MenuPrincipalActivity main = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().get();

        // getLatestDialog is the rating dialog opened during setup; its views come from the rating
        // dialog library's own R class.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(1);
        ((EditText) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Falta mi diario");
        dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();

        // The started activity is a chooser; the mail intent itself rides in its EXTRA_INTENT,
        // with the address as mailto data and the typed feedback as EXTRA_TEXT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@diarios.example", mail.getDataString());
        assertEquals("Falta mi diario", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCancelledGestureOnTheMarqueeLetsItAdvanceAgain() throws Exception {
        SplashActivityTest.route();
        MenuPrincipalActivity main = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().get();
        ((MarqueeView) main.findViewById(R.id.v_marquee)).setItems(Arrays.asList(new MarqueeItem(), new MarqueeItem()));
        MarqueeRecyclerView marquee = main.findViewById(R.id.rv_marquee);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; only the
        // action matters here.
        marquee.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A scrolling parent took the gesture over.
        marquee.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));

        // After the cancel, one autoScrollNext must move currentPage forward by exactly one page.
        int page = marquee.currentPage;
        marquee.autoScrollNext();
        assertEquals(page + 1, marquee.currentPage);
    }

    @Test
    public void closingTheScreenStopsTheMarqueeTimer() throws Exception {
        SplashActivityTest.route();
        ActivityController<MenuPrincipalActivity> controller = Robolectric.buildActivity(MenuPrincipalActivity.class).setup();
        ((MarqueeView) controller.get().findViewById(R.id.v_marquee)).setItems(Arrays.asList(new MarqueeItem(), new MarqueeItem()));
        MarqueeRecyclerView marquee = controller.get().findViewById(R.id.rv_marquee);
        // Destroying the activity is expected to cancel the marquee's timer, which is read
        // afterwards from the field kept on the view.
        controller.pause().stop().destroy();

        // A cancelled timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> marquee.timer.schedule(new TimerTask() {
            // The task is empty and set one second ahead; only whether schedule throws is checked.
            @Override
            public void run() {
            }
        }, 1000));
    }
}
