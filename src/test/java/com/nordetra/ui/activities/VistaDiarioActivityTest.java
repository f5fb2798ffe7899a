/*
 * Robolectric tests of the newspaper viewer, built on two papers that seed writes before each test
 * and opened through open, openLink and the strip helpers. Several of these helpers are reused by
 * other test classes. Each test drives the viewer as a user or a WebView would. It then reads the
 * last URL the WebView loaded, the strip, the seek bar or the started intent.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.tachanfil.diariosuruguayos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.helpers.LanguageUtils;

import repositories.ConfiguracionRepository;
import repositories.DiarioRepository;
import repositories.IdiomaRepository;
import server.ApiStandIn;

/**
 * The newspaper viewer as the shelf opens it: the page, the newsstand strip and the font size.
 */
@RunWith(RobolectricTestRunner.class)
public class VistaDiarioActivityTest {

    /**
     * The id fills two fields and the site URL is made from the name, so each seeded paper has its
     * own host that the viewer and the link router can tell apart.
     */
    static Diario diario(long id, String nombre, int columna) {
        // Added by hand with no image: the logo is drawn from the initials, nothing is fetched.
        return new Diario(id, id, nombre, "", 1, columna, false, "https://" + nombre + ".example/",
                0, false, 0, false, true, false, "", "", true, null, false);
    }

    /** A config row with ads on (no word blocking), no careta and related articles after 1 s. */
    static void seed() {
        new ConfiguracionRepository().save(new Configuracion(null, "", false, "", false, "", false, "", false, "", false,
                "", false, 100, false, true, false, false, false, 0, false, "", 1, "casino|apuestas", 1, false, 0));
        // Paper 1 is uno in column 0 and paper 2 is dos in column 1; the tests rely on these ids
        // and on the strip listing them in that order.
        new DiarioRepository().saveAll(Arrays.asList(diario(1, "uno", 0), diario(2, "dos", 1)));
    }

    static VistaDiarioActivity open(Diario diario) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaDiarioActivity.class);
        // The paper travels as a whole object in the IntentNewspaper extra, not by id.
        intent.putExtra("IntentNewspaper", diario);
        ActivityController<VistaDiarioActivity> controller = Robolectric.buildActivity(VistaDiarioActivity.class, intent).setup();
        // A second of looper clock lets delayed work posted during setup run before the test reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    /** Opens the viewer from a shared link, as ShareTextBuilder writes it, for the url in paper 2. */
    static VistaDiarioActivity openLink(String url) {
        // The link carries the page URL and codigo 2 as query parameters; appendQueryParameter
        // encodes the URL so its own slashes and colon survive.
        Uri link = Uri.parse("diarios://abrir").buildUpon().appendQueryParameter("url", url)
                .appendQueryParameter("codigo", "2").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, link, RuntimeEnvironment.getApplication(), VistaDiarioActivity.class);
        // Unlike open, no looper time is run, so only what setup itself does is checked.
        return Robolectric.buildActivity(VistaDiarioActivity.class, intent).setup().get();
    }

    static String loadedUrl(VistaDiarioActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /** Opens the strip if it is closed and taps the newspaper at the position, as a user does. */
    static void tapStrip(VistaDiarioActivity activity, int position) {
        if (activity.newsstandView.isExpanded) {
            // When isExpanded is set the header is tapped, and a second of clock then passes so
            // the strip settles before a row is looked up.
            activity.findViewById(R.id.rl_newspaper_navigation).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        activity.newsstandView.newspapersBar.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper, with its clock, until done or about ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms of real time, giving background threads time, then moves the
        // looper clock 100 ms. It stops early once done is true and otherwise returns silently,
        // leaving the caller's assertion to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Before
    public void setUp() {
        seed();
    }

    @Test
    public void opensTheNewspaperAtItsUrl() {
        VistaDiarioActivity activity = open(new DiarioRepository().findById(1L));
        assertEquals("https://uno.example/", loadedUrl(activity));
        assertEquals(2, activity.newsstandView.newspapersBar.getAdapter().getItemCount());
    }

    @Test
    public void theStripSwitchesToAnotherNewspaper() {
        VistaDiarioActivity activity = open(new DiarioRepository().findById(1L));
        tapStrip(activity, 1);
        assertEquals("https://dos.example/", loadedUrl(activity));
        assertEquals(Long.valueOf(2), activity.diario.getId());
    }

    @Test
    public void theFontSizeSetForOnePaperIsBackWhenItIsReopened() {
        VistaDiarioActivity activity = open(new DiarioRepository().findById(1L));
        SeekBar seekBar = activity.findViewById(R.id.sb_proporcion_fuente);
        seekBar.setProgress(80);
        // setProgress alone does not fire onStopTrackingTouch, which Android calls only when a
        // finger lifts off, so the test calls it by hand.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(130, activity.webView.getSettings().getTextZoom());

        tapStrip(activity, 1);
        // Paper 2 never had a size set and shows 50; switching back to paper 1 brings its 80 back,
        // so the size is kept per paper.
        assertEquals(50, seekBar.getProgress());
        tapStrip(activity, 0);
        assertEquals(80, seekBar.getProgress());

        // A new viewer instance still reads 80, so the size outlives the activity that set it.
        VistaDiarioActivity reopened = open(new DiarioRepository().findById(1L));
        assertEquals(80, ((SeekBar) reopened.findViewById(R.id.sb_proporcion_fuente)).getProgress());
    }

    @Test
    public void theRelatedCardShowsTheArticleTheStandInChoseForThePage() throws Exception {
        // Only this test in the class starts ApiStandIn, which the related-article card is fetched
        // through.
        ApiStandIn.start();
        VistaDiarioActivity activity = open(new DiarioRepository().findById(1L));
        // onPageFinished is called by hand with an article path, since Robolectric's WebView loads
        // no real page.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "https://uno.example/campo/cosecha");
        // The card appears asynchronously, so the test polls with waitFor instead of idling once.
        waitFor(() -> activity.relatedArticleView.getVisibility() == View.VISIBLE);
        TextView title = activity.findViewById(R.id.related_article_title);
        assertEquals("Temporada de lluvias: qué esperar en el campo", title.getText().toString());
    }

    @Test
    public void shareBuildsTheMessageFromTheLanguageTemplate() {
        VistaDiarioActivity activity = open(new DiarioRepository().findById(2L));
        activity.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        IdiomaRepository idiomas = new IdiomaRepository();
        // The expected template is read from the language row found for the device, so the check
        // follows whichever language the test runs in.
        String template = idiomas.findByLanguage(LanguageUtils.findSupportedLanguage(idiomas)).getVistaSitioCompartirGenerico();
        assertTrue(text, text.startsWith(template) && text.contains("https://dos.example/"));
    }

    @Test
    public void aLinkOpensItsWebPageButNoLocalFile() {
        assertEquals("https://dos.example/nota", loadedUrl(openLink("https://dos.example/nota")));
        VistaDiarioActivity file = openLink("file:///sdcard/nota.html");
        // A file URL arriving by link loads nothing, and the viewer finishes at once.
        assertNull(loadedUrl(file));
        assertTrue(file.isFinishing());
    }

    @Test
    public void aMailLinkIsHandedToTheMailAppAndNotLoaded() {
        VistaDiarioActivity activity = open(new DiarioRepository().findById(1L));
        // Returning true means the WebView itself does not load the mail link.
        assertTrue(shadowOf(activity.webView).getWebViewClient()
                .shouldOverrideUrlLoading(activity.webView, "mailto:redaccion@uno.example"));
    }
}
