package app.analytics;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LocationUpdateProvider implements LocationProvider {

    public Subscription locationSubscription;

    @Override
    public void requestLocation(Activity activity, final LocationListener listener) {
        // Balanced power accuracy, a 30 minute interval, 1800 s times 1000 ms, and a fastest
        // interval of 1000 ms.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(TimeUnit.SECONDS.toMillis(1800L))
                .setFastestInterval(1000);

        // If no fix arrives within 4 seconds, a single null location is emitted instead. Only the
        // first value is taken, on the main thread, and an error is turned into a null location.
        locationSubscription = new ReactiveLocationProvider(activity)
                .getUpdatedLocation(request)
                .timeout(4, TimeUnit.SECONDS, Observable.just(null), AndroidSchedulers.mainThread())
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> locationErrorFallback(e))
                .subscribe(location -> onLocation(listener, location));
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
