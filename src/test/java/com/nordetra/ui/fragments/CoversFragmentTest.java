/*
 * Robolectric tests that attach a CoversFragment to a plain AppCompatActivity and inspect its
 * WebView through ShadowWebView. The first test checks the URL the fragment loads, which is
 * AppConfig.coversUrl plus language and dark-mode parameters. It then reloads through the refresh
 * menu item after switching to night qualifiers. Finally it hands a deep link to the fragment's
 * WebViewClient and checks that the started Intent resolves to VistaDiarioActivity. The second
 * test checks that an error on a subresource request does not make the fragment load replacement
 * HTML.
 */
package com.nordetra.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.diariosuruguayos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import app.helpers.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CoversFragmentTest {

    @Test
    public void loadsCoversWithLanguageAndDarkModeAndOpensDeepLinksInTheViewer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoversFragment fragment = new CoversFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The shadow is taken once and reused after the refresh, so the later URL assertion relies
        // on the fragment reloading this same WebView instance.
        ShadowWebView web = shadowOf((WebView) fragment.webView);
        // Default Robolectric qualifiers give English and no night mode, hence lang=en and
        // darkMode=0.
        assertEquals(AppConfig.coversUrl + "&lang=en&darkMode=0", web.getLastLoadedUrl());

        // Refresh after the device switched to dark mode.
        RuntimeEnvironment.setQualifiers("+night");
        // The refresh item must be in the activity's options menu for clickMenuItem to find it,
        // and the reload reads dark mode at click time, giving darkMode=1 now.
        shadowOf(activity).clickMenuItem(R.id.i_refresh);
        assertEquals(AppConfig.coversUrl + "&lang=en&darkMode=1", web.getLastLoadedUrl());

        String link = activity.getString(R.string.deep_schema1) + "://diario?codigo=3";
        // Returning true means the client handles the custom scheme itself instead of letting the
        // WebView navigate to it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(fragment.webView, link));
        // Draining the main looper lets any work posted by the override run before the started
        // Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(link), opened.getData());
        // The Intent is checked by resolving it through the package manager, so the test holds
        // whether the fragment names the class or relies on the manifest's filter for the schema.
        assertEquals(VistaDiarioActivity.class.getName(),
                activity.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }

    @Test
    public void aPictureThatFailsLeavesThePageShown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoversFragment fragment = new CoversFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowWebView web = shadowOf((WebView) fragment.webView);
        // isForMainFrame is false, so this is a subresource request such as an image, not the page
        // itself.
        WebResourceRequest picture = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://covers.example/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        web.getWebViewClient().onReceivedError(fragment.webView, picture, null);
        // No loadDataWithBaseURL call means the fragment did not replace the page with error
        // content.
        assertNull(web.getLastLoadDataWithBaseURL());
    }
}
