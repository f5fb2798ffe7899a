/*
 * Reads the device advertising ID on a worker thread, which AdMobProvider starts after ad
 * initialization. Any failure's stack trace is printed.
 */
package app.analytics;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class AdvertisingIdLogger extends Thread {

    private final AdMobProvider owner;
    private final Context context;

    AdvertisingIdLogger(AdMobProvider owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        try {
            // A blocking call that Play services rejects on the main thread, which is why it runs
            // inside a Thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            new StringBuilder()
                    .append(adInfo.getId())
                    .append(" ")
                    .append(adInfo.isLimitAdTrackingEnabled());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
