/*
 * Robolectric tests of SearchNewspapersFragment in a plain AppCompatActivity, with native graphics
 * so the saved screenshot is actually drawn. seed stores one configuration row, two shelves with
 * English names and two newspapers, and its flag decides whether the fragment searches remotely.
 * waitFor polls a condition while draining the main looper, and EstanteriaFragmentTest uses it
 * too. The tests cover local search after two letters, a remote catalogue minus the stored papers,
 * and mixed results whose taps open the viewer or the add screen. The last test checks that a
 * reply for text that has since changed is dropped.
 */
package com.nordetra.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.domain.NombreEstante;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import adapters.DiarioListAdapter;
import adapters.NewspaperAdapter;
import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.EstanteRepository;
import repositories.NombreRepository;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchNewspapersFragmentTest {

    /** One config row, two shelves, and "El Faro del Sur" and "Gol a Gol" stored. */
    public static void seed(boolean remoteSearch) {
        // The constructor is positional; remoteSearch, near the end, is the only argument that
        // differs between tests.
        new ConfiguracionRepository().save(new Configuracion(null, "", false, "", false, "", false, "", false, "", false,
                "", false, 0, false, false, false, true, true, 5, false, "", 1, "casino", 0, remoteSearch, 0));
        new EstanteRepository().saveAll(Arrays.asList(new Estante(null, 1, 1, true, false), new Estante(null, 2, 2, true, false)));
        new NombreRepository().saveAll(Arrays.asList(new NombreEstante(null, 1L, "en", "National", false),
                new NombreEstante(null, 2L, "en", "Sports", false)));
        // Two papers with distinct names and keyword lists, so that fa matches only the first and
        // futbol only the second.
        new DiarioRepository().saveAll(Arrays.asList(
                new Diario(1L, 1L, "El Faro del Sur", "logo_1.png", 1, 1, false, "https://www.elfarodelsur.example/", 0, false, 0, false, true, false, "", "faro,sur", false, null, false),
                new Diario(2L, 2L, "Gol a Gol", "logo_6.png", 2, 1, false, "https://golagol.example/", 0, false, 0, false, true, false, "", "gol,futbol", false, null, false)));
    }

    /**
     * Checks the condition, sleeps 25 ms and drains the main looper, up to 200 times or about 5
     * seconds, so results from background threads can be posted. The final assert fails the test
     * if the condition never held.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static SearchNewspapersFragment open(AppCompatActivity activity) {
        SearchNewspapersFragment fragment = SearchNewspapersFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its views exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void withRemoteSearchOffTwoLettersListMatchingStoredPapers() {
        seed(false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchNewspapersFragment fragment = open(activity);
        EditText input = fragment.inputLayout.getEditText();
        input.requestFocus();
        // One letter is below the search threshold, so the list stays empty.
        input.setText("f");
        assertEquals(0, fragment.resultsList.getAdapter().getItemCount());
        input.setText("fa");
        // With remote search off, results come from the local repository through
        // DiarioListAdapter.
        assertTrue(fragment.resultsList.getAdapter() instanceof DiarioListAdapter);
        assertEquals(1, fragment.resultsList.getAdapter().getItemCount());
    }

    @Test
    public void withRemoteSearchOnTheCatalogueAndResultsOpenOrAddPapers() throws Exception {
        ApiStandIn.start();
        seed(true);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        SearchNewspapersFragment fragment = open(activity);
        RecyclerView list = fragment.resultsList;
        // Unfocused: the 14 Uruguayan papers of the catalogue but the 2 stored.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        // Saved after the list has filled, so the image shows the catalogue.
        ScreenShots.save(activity, "search-catalogue");
        // Back on the tab after storing one of them, the catalogue leaves it out too.
        new DiarioRepository().insert(new Diario(9L, 9L, "La Voz Oriental", "logo_2.png", 1, 2, false, "https://lavozoriental.example/",
                0, false, 0, false, true, false, "", "voz", false, null, false));
        // Pausing and resuming makes the tab reload; 11 is the 14 catalogue papers minus the 3 now
        // stored.
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        EditText input = fragment.inputLayout.getEditText();
        // Focus switches the list from the catalogue to search results for the typed text.
        input.requestFocus();
        input.setText("futbol");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The adapter mixes catalogue entries, which have a newspaper and no diario, with stored
        // papers, which have a diario; here the catalogue match comes first.
        NewspaperAdapter adapter = (NewspaperAdapter) list.getAdapter();
        assertEquals("Tribuna Deportiva", adapter.getItems().get(0).newspaper.getName());
        assertNull(adapter.getItems().get(0).diario);
        assertEquals("Gol a Gol", adapter.getItems().get(1).diario.getNombre());

        // RecyclerView only creates view holders during layout, so it is measured and laid out by
        // hand before findViewHolderForAdapterPosition is called.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Tapping the stored paper opens it in the viewer.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(VistaDiarioActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping the catalogue entry opens the add screen, with the catalogue record passed as a
        // Serializable extra named newspaper.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewspaperActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("https://tribunadeportiva.example/", ((com.nordetra.dtos.NewspaperDto) add.getSerializableExtra("newspaper")).getUrl());
    }

    @Test
    public void aReplyForTextNoLongerInTheFieldIsDropped() throws Exception {
        ApiStandIn.start();
        seed(true);
        SearchNewspapersFragment fragment = open(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        EditText input = fragment.inputLayout.getEditText();
        input.requestFocus();
        // Requests run at once, so each reply waits on the main thread until it is idle.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            input.setText("voz");
            // The field changes before the looper runs, so the reply for voz is delivered while
            // the field holds vo, and its match must not be shown.
            input.setText("vo");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, fragment.resultsList.getAdapter().getItemCount());

            input.setText("voz");
            shadowOf(Looper.getMainLooper()).idle();
            // Typing voz again gives a reply that matches the field, so its single result is
            // shown.
            assertEquals(1, fragment.resultsList.getAdapter().getItemCount());
        } finally {
            // Resetting in finally stops the immediate scheduler from leaking into later tests,
            // even when an assertion fails.
            RxJavaHooks.reset();
        }
    }
}
