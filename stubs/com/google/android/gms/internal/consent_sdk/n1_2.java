// Stand-in for UMP's internal forced-test-device check (the consent SDK is not served here), under
// the obfuscated name the app calls: no device here is forced into test mode.
package com.google.android.gms.internal.consent_sdk;

public final class n1_2 {

    public static boolean a(boolean enabled) {
        return false;
    }
}
