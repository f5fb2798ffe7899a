/*
 * Robolectric tests of EstanteriaView placed as the content of a plain activity after
 * SplashActivityTest.route(), with ApiStandIn started once for the class. The first test checks
 * the first shelf's English name and that tapping a logo starts VistaDiarioActivity with that
 * newspaper. The second checks that a Recent shelf appears once a paper has been opened, and goes
 * away after the setting is turned off and a NavigationEvent is posted. The third checks that
 * returning from the viewer puts the opened paper first, with the font size chosen there. openLogo
 * and firstShelfName are the steps the tests share.
 */
package com.nordetra.ui.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import org.robolectric.android.controller.ActivityController;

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
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EstanteriaView shelf = new EstanteriaView(activity);
        activity.setContentView(shelf);
        // Drains the main looper so work posted while the view attached runs before its children
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The recent shelf is still empty; the first shelf is the first in order, named in English.
        EstanteView first = (EstanteView) shelf.shelves.getChildAt(0);
        assertEquals("National", ((TextView) first.findViewById(R.id.tv_estante_name)).getText().toString());
        RecyclerView logos = first.findViewById(R.id.rv_estante_newspapers);
        // The first paper of shelf 1 taken from the repository, to compare with what the tap
        // sends.
        Diario expected = new DiarioRepository().getNewspapers(1L, true, null).get(0);
        logos.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VistaDiarioActivity.class.getName(), next.getComponent().getClassName());
        // The paper travels as a Serializable extra named IntentNewspaper, and its URL identifies
        // it.
        assertEquals(expected.getUrl(), ((Diario) next.getSerializableExtra("IntentNewspaper")).getUrl());
    }

    @Test
    public void theRecentShelfLeavesWhenTheSettingsTurnItOff() throws Exception {
        SplashActivityTest.route();
        DiarioRepository diarios = new DiarioRepository();
        // Marking the third stored paper as opened gives the Recent shelf content, so it shows
        // above the others.
        diarios.updateLastOpened(diarios.findAll().get(2));
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EstanteriaView shelf = new EstanteriaView(activity);
        activity.setContentView(shelf);
        assertEquals("Recent", firstShelfName(shelf));

        new AppPreferences().setShowRecentShelve(false);
        // The assertion right after the post relies on the view handling the event on the posting
        // thread.
        EventBus.getDefault().post(new NavigationEvent());

        assertEquals("National", firstShelfName(shelf));
    }

    @Test
    public void backFromAPaperTheShelfShowsItFirstInRecentWithItsFontSize() throws Exception {
        SplashActivityTest.route();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        EstanteriaView shelf = new EstanteriaView(controller.get());
        controller.get().setContentView(shelf);
        VistaDiarioActivity viewer = openLogo(shelf, controller.get());
        // The shelf's activity is paused and stopped as it would be behind the viewer, so the
        // restart below follows the return path.
        controller.pause().stop();
        SeekBar seekBar = viewer.findViewById(R.id.sb_proporcion_fuente);
        seekBar.setProgress(60);
        // setProgress does not call onStopTrackingTouch, so the callback is invoked directly to
        // store the value as after a real drag.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        viewer.finish();
        // Restarting and resuming is the way back from the viewer; the shelf must rebuild Recent
        // with the paper just opened.
        controller.restart().resume();

        assertEquals("Recent", firstShelfName(shelf));
        VistaDiarioActivity reopened = openLogo(shelf, controller.get());
        // The same paper id is reopened, and the stored font size of 60 is restored in the new
        // viewer.
        assertEquals(viewer.diario.getId(), reopened.diario.getId());
        assertEquals(60, ((SeekBar) reopened.findViewById(R.id.sb_proporcion_fuente)).getProgress());
    }

    /** Taps the first logo of the first shelf and opens the viewer with the Intent parcelled, as Android does. */
    private static VistaDiarioActivity openLogo(EstanteriaView shelf, Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView logos = shelf.shelves.getChildAt(0).findViewById(R.id.rv_estante_newspapers);
        logos.getChildAt(0).performClick();
        // Round-tripping the Intent through a Parcel gives the viewer copies of the extras rather
        // than objects shared with the shelf.
        Parcel parcel = Parcel.obtain();
        shadowOf(activity).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds to the start, since writing left the position at the end of the data.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(VistaDiarioActivity.class, intent).setup().get();
    }

    private static String firstShelfName(EstanteriaView shelf) {
        // Assumes a first shelf exists; on an empty list getChildAt returns null and this throws.
        return ((TextView) shelf.shelves.getChildAt(0).findViewById(R.id.tv_estante_name)).getText().toString();
    }
}
