// Stand-in for android-reactive-location's ReactiveLocationProvider (not served here). It does the
// real work through Android's LocationManager: the provider that fits the request's priority (GPS
// for high accuracy, else network) sends updates at the request's interval, each emitted until
// unsubscribed; a failure to register (no permission, no such provider) is emitted as an error.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(subscriber -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            LocationListener listener = subscriber::onNext;
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
            subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
        });
    }
}
