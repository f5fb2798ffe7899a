// Stand-in for Play services' AdvertisingIdClient (play-services-ads-identifier is not served
// here): it reports the zeroed id of a user who limits ad tracking.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    /**
     * No main-thread check, unlike Play services, which throws there.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return "00000000-0000-0000-0000-000000000000";
        }

        public boolean isLimitAdTrackingEnabled() {
            return true;
        }
    }
}
