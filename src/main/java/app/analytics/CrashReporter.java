/*
 * Contract for starting a crash reporting service with a context.
 */
package app.analytics;

import android.content.Context;

public interface CrashReporter {

    void init(Context context);
}
