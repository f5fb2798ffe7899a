/*
 * Drives LocationUpdateProvider.requestLocation under Robolectric. One test feeds in a simulated
 * network fix and expects to get it back. The other lets time pass with no fix and expects the
 * callback to be answered with null.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationUpdateProviderTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Location[] result = {null};
    /**
     * answered separates a callback that delivered a null location from no callback at all.
     */
    private final boolean[] answered = {false};

    private void request() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        new LocationUpdateProvider().requestLocation(activity, location -> {
            answered[0] = true;
            result[0] = location;
        });
    }

    @Test
    public void givesTheFirstFix() {
        request();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(-34.9);
        fix.setLongitude(-56.2);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper runs the queued work before the latitude is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-34.9, result[0].getLatitude(), 1e-6);
    }

    @Test
    public void givesNullWhenNoFixComesInFourSeconds() {
        request();
        // Five seconds of main-looper time goes past the four-second limit in the test name, so
        // the timeout path must already have answered, with null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(answered[0]);
        assertNull(result[0]);
    }
}
