/*
 * Crash reporting backed by Firebase Crashlytics, which init sets up by fetching its shared
 * instance.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsReporter implements CrashReporter {

    @Override
    public void init(Context context) {
        FirebaseCrashlytics.getInstance();
    }

}
