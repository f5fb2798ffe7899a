/*
 * Snapshot of whether this device counts as consented, plus an SDK version number, made by
 * ConsentInfoBuilder.build. Before calling build, callers set the builder's test device list,
 * debug flag and version.
 */
package consent;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.f1_2;
import com.google.android.gms.internal.consent_sdk.n1_2;

import java.util.ArrayList;
import java.util.List;

public class ConsentInfo {

    public final boolean consented;
    public final int sdkVersion;

    public ConsentInfo(boolean consented, ConsentInfoBuilder builder) {
        this.consented = consented;
        // Copied at construction, so later changes to the builder's version do not affect this
        // object.
        this.sdkVersion = builder.version;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public boolean isConsented() {
        return this.consented;
    }

    public static class ConsentInfoBuilder {
        public final Context context;

        public int version = 0;

        public boolean debugEnabled;
        public final List testDeviceIds = new ArrayList();

        public ConsentInfoBuilder(Context context) {
            // Keeps the application context instead of the given one, so a passed Activity is not
            // retained.
            this.context = context.getApplicationContext();

        }

        public ConsentInfo build() {
            // Eligible when the SDK check passes, this device is a listed test device, or debugging is enabled
            boolean isDeviceEligible =
                    n1_2.a(true)
                            || testDeviceIds.contains(f1_2.a(context))
                            || debugEnabled;

            // debugEnabled alone is enough to make consented true.
            return new ConsentInfo(isDeviceEligible, this);
        }
    }

}
