/*
 * Checks under Robolectric that FirebaseAnalyticsTracker, once initialised with an activity,
 * passes events, their URL and optional name parameters, and screen names on to FirebaseAnalytics.
 * It reads the newest entries in the events, params and screens lists that the FirebaseAnalytics
 * class in this test build records.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirebaseAnalyticsTrackerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eventsAndScreensReachAnalytics() {
        FirebaseAnalyticsTracker tracker = new FirebaseAnalyticsTracker();
        tracker.init(activity);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);

        tracker.logEvent("AgregarFavorito", "https://diario.example/nota");
        // Reads the last recorded bundle, because earlier calls in the same run may already have
        // added entries.
        Bundle params = analytics.params.get(analytics.params.size() - 1);
        assertEquals("AgregarFavorito", analytics.events.get(analytics.events.size() - 1));
        assertEquals("https://diario.example/nota", params.getString("url"));
        // logEvent without a name must leave the name key out of the bundle entirely.
        assertFalse(params.containsKey("name"));

        tracker.logEventWithName("AgregarDiario", "https://diario.example", "Diario");
        assertEquals("Diario", analytics.params.get(analytics.params.size() - 1).getString("name"));

        tracker.setScreen(activity, "Portadas");
        assertEquals("Portadas", analytics.screens.get(analytics.screens.size() - 1));
    }
}
