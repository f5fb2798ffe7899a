package app.analytics;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import w5.k_2;

public class LocationUpdateProvider implements LocationProvider {

    public k_2 locationSubscription;

    @Override
    public void requestLocation(Activity activity, final LocationListener listener) {
        // Balanced power accuracy, a 30 minute interval, 1800 s times 1000 ms, and a fastest
        // interval of 1000 ms.
        LocationRequest request = LocationRequest.create()
                .Q0(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .O0(TimeUnit.SECONDS.toMillis(1800L))
                .P0(1000);

        // If no fix arrives within 4 seconds, a single null location is emitted instead. Only the
        // first value is taken, on the y5 scheduler, and an error is turned into a null location.
        locationSubscription = new ReactiveLocationProvider(activity)
                .getUpdatedLocation(request)
                .C(4, TimeUnit.SECONDS, w5.d_2.g(null), y5.a_2.b())
                .d()
                .k(y5.a_2.b())
                .o(e -> locationErrorFallback(e))
                .x(location -> onLocation(listener, location));
    }

    /**
     * Unsubscribes first, so the listener gets a single result; the location may be null.
     */
    public final void onLocation(LocationListener listener, Location location) {
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
        }
        listener.onLocation(location);
    }

    // On location error return null.
    public static Location locationErrorFallback(Throwable e) {
        return null;
    }

}
