/*
 * Contract for analytics: a one-time init with a context, then event logs with an optional name,
 * plus screen reports.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;

public interface AnalyticsTracker {

    void init(Context context);

    void logEvent(String event, String param);

    void logEventWithName(String event, String param, String name);

    void setScreen(Activity activity, String screen);
}
