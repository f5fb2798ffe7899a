/*
 * Robolectric tests of the breaking-news fragment, hosted in a bare AppCompatActivity's content
 * area. With ApiStandIn started, the tests poll the adapter through
 * SearchNewspapersFragmentTest.waitFor and drive refreshes by calling the private swipe listener
 * directly. They check tabs, paging in both directions, category switching and the remembered
 * picture mode. They also check how a categories update is handled once tabs exist and after the
 * view is gone.
 */
package com.nordetra.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Post;
import com.nordetra.ui.views.DiariosVideoPlayer;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tachanfil.diariosuruguayos.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.helpers.AppPreferences;
import events.CategoriesUpdateEvent;
import repositories.ConfiguracionRepository;
import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BreakingNewsFragmentTest {

    private static BreakingNewsFragment open(AppCompatActivity activity) {
        BreakingNewsFragment fragment = new BreakingNewsFragment();
        // commitNow attaches the fragment and builds its view before returning, so callers can
        // read its fields and views at once.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void swipe(BreakingNewsFragment fragment, SwipyRefreshLayoutDirection direction) throws Exception {
        // The listener field is private to SwipyRefreshLayout, so it is read by reflection and
        // called with a direction, as if a swipe had just ended.
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(fragment.refreshLayout)).onRefresh(direction);
    }

    private static List<String> titles(BreakingNewsFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (Post post : fragment.adapter.getPosts()) {
            titles.add(post.getTitle());
        }
        return titles;
    }

    @Test
    public void categoriesAsTabsPostsPagedByDateAndPictureModeRemembered() throws Exception {
        ApiStandIn.start();
        // Native ads on: requested through the ad stand-in, which never fills one.
        new ConfiguracionRepository().save(new Configuracion(null, "", false, "", false, "", false, "", false, "", false,
                "", false, 0, false, true, false, true, true, 3, true, "native-unit", 1, "", 0, false, 0));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BreakingNewsFragment fragment = open(activity);
        // Five posts arrive first, loaded asynchronously, so the test polls for them instead of
        // idling once.
        SearchNewspapersFragmentTest.waitFor(() -> fragment.adapter.getItemsCount() == 5);
        TabLayout tabs = activity.findViewById(R.id.tl_categories);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Sports", tabs.getTabAt(1).getText());
        assertEquals("Lluvias intensas en el sur: alerta amarilla", fragment.adapter.getFirstPost().getTitle());
        ScreenShots.save(activity, "breaking-news");

        // Swiping up at the bottom loads the older posts: category 1 has 8.
        swipe(fragment, SwipyRefreshLayoutDirection.BOTTOM);
        // The bottom swipe grows the list from five to eight, appending the older posts after the
        // ones shown.
        SearchNewspapersFragmentTest.waitFor(() -> fragment.adapter.getItemsCount() == 8);
        assertEquals("Festival de teatro abre su convocatoria", fragment.adapter.getLastPost().getTitle());
        // RecyclerView binds only the rows layout places, so a tall 1000 by 10000 layout is forced
        // to get row 6 bound.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1000, 10000);
        DiariosVideoPlayer video = fragment.recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.videoplayer);
        assertEquals("http://videos.example/posts/7.mp4", video.getCurrentUrl());

        // Without its two newest posts, a swipe down at the top brings them back, newest first.
        List<String> all = titles(fragment);
        // setItems keeps posts 2 to 7 and drops the two newest, since subList's end index 8 is
        // exclusive.
        fragment.adapter.setItems(new ArrayList<Object>(fragment.adapter.getPosts().subList(2, 8)));
        // The top swipe is made only once no load is running.
        SearchNewspapersFragmentTest.waitFor(() -> !fragment.loading);
        swipe(fragment, SwipyRefreshLayoutDirection.TOP);
        SearchNewspapersFragmentTest.waitFor(() -> fragment.adapter.getItemsCount() == 8);
        // The refilled list matches the saved titles in order, so the two newest come back first
        // with no duplicates.
        assertEquals(all, titles(fragment));

        // Another category reloads its own posts.
        tabs.getTabAt(1).select();
        // Tab 1 loads category 2, checked by the first post's category_id along with the count of
        // five.
        SearchNewspapersFragmentTest.waitFor(() -> fragment.adapter.getItemsCount() == 5
                && fragment.adapter.getFirstPost().getCategory_id() == 2);

        // Picture mode off is remembered by a new feed, whose rows then show no image.
        shadowOf(activity).clickMenuItem(R.id.i_pic_on);
        // The picture menu item switched picture mode off, and the choice is stored in
        // AppPreferences.
        assertFalse(new AppPreferences().isBreakingNewsShowImages());
        // A fresh fragment replaces the old one and reads the stored preference; a 3000-pixel-tall
        // layout is enough to bind row 2.
        BreakingNewsFragment again = open(activity);
        SearchNewspapersFragmentTest.waitFor(() -> again.adapter.getItemsCount() == 5);
        again.recyclerView.measure(0, 0);
        again.recyclerView.layout(0, 0, 1000, 3000);
        View image = again.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_post_image);
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void categoriesUpdatedAfterTheTabsAreBuiltLeaveOneTabEach() throws Exception {
        ApiStandIn.start();
        SearchNewspapersFragmentTest.seed(false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        open(activity);
        TabLayout tabs = activity.findViewById(R.id.tl_categories);
        SearchNewspapersFragmentTest.waitFor(() -> tabs.getTabCount() == 3);
        EventBus.getDefault().post(new CategoriesUpdateEvent());
        // A categories update after the tabs are built still leaves three tabs, so the tabs are
        // rebuilt rather than added to.
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void categoriesUpdatedWhileOnTheBackStackAreLeftForTheView() throws Exception {
        ApiStandIn.start();
        SearchNewspapersFragmentTest.seed(false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BreakingNewsFragment fragment = open(activity);
        SearchNewspapersFragmentTest.waitFor(() -> fragment.adapter.getItemsCount() == 5);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // executePendingTransactions runs the replace now, putting the breaking-news fragment on
        // the back stack without its view before the handler is called.
        activity.getSupportFragmentManager().executePendingTransactions();
        // No view, so no tabs to build: the call returns without touching one.
        fragment.onCategoriesUpdateEvent(new CategoriesUpdateEvent());
    }
}
