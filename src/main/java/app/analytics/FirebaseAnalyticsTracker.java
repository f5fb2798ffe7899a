/*
 * Sends app events and screen names to Firebase Analytics. The event parameter goes under the key
 * url and the optional name under the key name.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

    /**
     * Null until init runs, so every logging method needs init first.
     */
    public FirebaseAnalytics analytics;

    @Override
    public void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logEvent(String event, String param) {
        logEventWithName(event, param, null);
    }

    @Override
    public void logEventWithName(String event, String param, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("url", param);
        // For example, logEvent("open", "x") leaves only url=x in the bundle.
        if (name != null) {
            bundle.putString("name", name);
        }
        analytics.logEvent(event, bundle);
    }

    @Override
    public void setScreen(Activity activity, String screen) {
        // A null class override lets Firebase use the activity's class name.
        analytics.setCurrentScreen(activity, screen, null);
    }
}
