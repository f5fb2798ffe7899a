/*
 * Robolectric tests of the favorites screen, with rows written straight into FavoriteRepository by
 * save and the screen built by open, both also used by other test classes. The tests cover search,
 * marking and deleting in edit mode, opening a row, dropping a favorite that was removed from its
 * page, and the empty state.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Favorite;
import com.tachanfil.diariosuruguayos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import adapters.FavoritesAdapter;
import repositories.FavoriteRepository;

/**
 * The favorites screen: list, search, edit and delete the marked ones, open one.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /**
     * Only title, publisher and url vary; every other field is fixed, so rows differ only in what
     * the search and the assertions look at.
     */
    static void save(String title, String publisher, String url) {
        new FavoriteRepository().save(new Favorite(null, null, null, title, null, publisher, null, null, url,
                "05 03 2024, 14:07", "", false));
    }

    static FavoritesActivity open() {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // Idling the main looper lets posted work run before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so the looper
        // is idled first; a missing row would end in a NullPointerException on this line.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void listsFiltersDeletesTheMarkedOnesAndOpensOne() {
        save("Lluvias en el norte", "Diario Uno", "https://uno.example/a");
        save("Final del campeonato", "Diario Dos", "https://dos.example/b");
        save("Lluvias en el sur", "Diario Dos", "https://dos.example/c");
        FavoritesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_favoritos);
        assertEquals(3, list.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.i_buscar);
        ((EditText) activity.findViewById(R.id.et_favorite_search_field)).setText("Lluvias ");
        // The query has a trailing space and still matches the two titles that start with Lluvias,
        // leaving out the third.
        assertEquals(2, list.getAdapter().getItemCount());
        activity.findViewById(R.id.ib_favorite_search_clear).performClick();
        assertEquals(3, list.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.i_favorites_edit);
        // In edit mode taps mark rows; rows 0 and 2 must be the two rain stories, since only the
        // championship title survives the delete.
        tapRow(list, 0);
        tapRow(list, 2);
        shadowOf(activity).clickMenuItem(R.id.i_favorites_delete);
        List<Favorite> left = new FavoriteRepository().findAll();
        assertEquals(1, left.size());
        assertEquals("Final del campeonato", left.get(0).getTitle());
        assertEquals(1, list.getAdapter().getItemCount());

        tapRow(list, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("IntentFromFavorites", false));
    }

    @Test
    public void backFromAPageWhoseFavoriteWasRemovedTheListLeavesIt() {
        VistaDiarioActivityTest.seed();
        save("Lluvias en el norte", "Diario Uno", "https://uno.example/a");
        save("Final del campeonato", "Diario Uno", "https://otro.example/b");
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_favoritos);
        // Row 1 is the favorite whose host matches no seeded newspaper, so its intent is one
        // VistaWebActivity can be built from.
        tapRow(list, 1);
        VistaWebActivity page = VistaWebActivityTest.open(shadowOf(controller.get()).getNextStartedActivity());
        // The favorites screen is paused and stopped as it would be behind the page, so the return
        // below goes through restart and resume.
        controller.pause().stop();
        page.findViewById(R.id.iv_add_favorite).performClick();
        page.finish();

        controller.restart().resume();
        // The same RecyclerView is checked, so the list is refreshed in place on resume without
        // the activity being recreated.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lluvias en el norte", ((FavoritesAdapter) list.getAdapter()).getItems().get(0).getTitle());
    }

    @Test
    public void showsTheEmptyTextWhenThereAreNone() {
        FavoritesActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_favorites_empty_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nsv_favorites).getVisibility());
    }
}
