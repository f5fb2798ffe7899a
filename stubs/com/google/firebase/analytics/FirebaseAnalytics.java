// Stand-in for Firebase Analytics (not served here): what is logged is kept in memory, in order,
// and can be read back from the fields.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** Event names, with their parameters at the same index in params. */
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();
    /** Screen names, in the order they were set. */
    public final List<String> screens = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle parameters) {
        events.add(name);
        params.add(parameters);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        screens.add(screenName);
    }
}
