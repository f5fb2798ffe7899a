/*
 * Robolectric tests of VistaWebActivity.openUrl and the link viewer it opens. openUrl is called on
 * a bare activity built in setUp, and the intent it starts is taken back; where needed, that
 * intent is then built into the screen it names. The seeded papers decide which hosts count as
 * known newspapers.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.tachanfil.diariosuruguayos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppPreferences;
import repositories.FavoriteRepository;
import server.ApiStandIn;

/**
 * Links: openUrl routes a known newspaper's page to the newspaper viewer and any other page to the
 * link viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class VistaWebActivityTest {

    private Activity context;

    @Before
    public void setUp() {
        VistaDiarioActivityTest.seed();
        // A plain Activity, only created, is enough as the context openUrl starts from; its
        // started intents are read through its shadow.
        context = Robolectric.buildActivity(Activity.class).create().get();
    }

    private Intent openUrl(String url, boolean fromFavorites) {
        VistaWebActivity.openUrl(context, url, fromFavorites);
        // The intent is taken off the queue, so each call returns only what that openUrl started.
        return shadowOf(context).getNextStartedActivity();
    }

    static VistaWebActivity open(Intent intent) {
        VistaWebActivity activity = Robolectric.buildActivity(VistaWebActivity.class, intent).setup().get();
        // A second of looper clock lets setup's delayed work run; FavoritesActivityTest also opens
        // its link pages through this helper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void aLinkOfAnUnknownHostOpensInTheLinkViewer() {
        // The host belongs to no seeded paper, so openUrl names VistaWebActivity.
        Intent intent = openUrl("https://otro.example/nota/7", false);
        assertEquals(VistaWebActivity.class.getName(), intent.getComponent().getClassName());
        VistaWebActivity activity = open(intent);
        assertEquals("https://otro.example/nota/7", shadowOf(activity.<android.webkit.WebView>findViewById(R.id.wv_sitio)).getLastLoadedUrl());
    }

    @Test
    public void aLinkOfAKnownNewspaperOpensInTheNewspaperViewer() {
        // The host is seeded paper 2's, so the newspaper viewer is named, and the true flag marks
        // it as opened from favorites.
        Intent intent = openUrl("https://dos.example/nota/3", true);
        assertEquals(VistaDiarioActivity.class.getName(), intent.getComponent().getClassName());
        VistaDiarioActivity activity = Robolectric.buildActivity(VistaDiarioActivity.class, intent).setup().get();
        assertEquals("https://dos.example/nota/3", VistaDiarioActivityTest.loadedUrl(activity));
        assertEquals(Long.valueOf(2), activity.diario.getId());
        // Opened from favorites, leaving goes back there rather than to the main screen.
        assertTrue(activity.openedFromFavorite);
    }

    @Test
    public void theFavoriteToggleAddsThePageThenRemovesIt() throws Exception {
        // ApiStandIn is started for this test only; the saved title asserted below appears nowhere
        // in the URL.
        ApiStandIn.start();
        String url = "https://tribunadeportiva.example/futbol/seleccion-partido-jueves";
        VistaWebActivity activity = open(openUrl(url, false));
        FavoriteRepository favorites = new FavoriteRepository();
        activity.findViewById(R.id.iv_add_favorite).performClick();
        // The add finishes asynchronously, so the test polls until exactly one row with this URL
        // exists.
        VistaDiarioActivityTest.waitFor(() -> favorites.countByUrl(url) == 1);
        // Opening the favorites screen shows that the saved page is listed there, not only stored.
        RecyclerView list = FavoritesActivityTest.open().findViewById(R.id.rv_favoritos);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("La selección prepara el partido del jueves", favorites.findAll().get(0).getTitle());

        // The second tap removes the row right away, so it is counted with no waiting.
        activity.findViewById(R.id.iv_add_favorite).performClick();
        assertEquals(0, favorites.countByUrl(url));
    }

    @Test
    public void oneTapOnTheBrowserButtonOpensThePageOutside() {
        // With the external-browser preference on, one tap on the browser button starts a view
        // intent for the same URL.
        new AppPreferences().setExternalBrowser(true);
        VistaWebActivity activity = open(openUrl("https://otro.example/nota/7", false));
        activity.findViewById(R.id.iv_external_browser).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://otro.example/nota/7", browser.getDataString());
    }

    @Test
    public void aRecreatedScreenKeepsItsPageAndGoesBackToFavorites() {
        ActivityController<VistaWebActivity> controller =
                Robolectric.buildActivity(VistaWebActivity.class, openUrl("https://otro.example/nota/7", true)).setup();
        // recreate destroys and rebuilds the activity, so the URL and the favorites flag have to
        // survive the rebuild.
        VistaWebActivity activity = controller.recreate().get();
        assertEquals("https://otro.example/nota/7", shadowOf(activity.<WebView>findViewById(R.id.wv_sitio)).getLastLoadedUrl());
        activity.onBackPressed();
        // Back starts no new screen, as expected for a page opened from favorites.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMailLinkIsLeftToAnotherAppAndNotLoadedInThePage() {
        VistaWebActivity activity = open(openUrl("https://otro.example/nota/7", false));
        WebView webView = activity.findViewById(R.id.wv_sitio);
        // True from shouldOverrideUrlLoading keeps the WebView from loading the mail link.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:redaccion@otro.example"));
    }
}
