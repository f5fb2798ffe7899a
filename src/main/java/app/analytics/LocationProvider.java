/*
 * Contract for asking once for the device location and getting it back through a callback.
 */
package app.analytics;

import android.app.Activity;
import android.location.Location;

public interface LocationProvider {

    void requestLocation(Activity activity, final LocationListener listener);

    interface LocationListener {
        void onLocation(Location location);
    }
}
