// Stand-in for UMP's internal device id helper (the consent SDK is not served here), under the
// obfuscated name the app calls: a(ctx) gives the hashed device id that test device lists hold
// (MD5 of ANDROID_ID, upper-case hex).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class f1_2 {

    public static String a(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            return null;
        }
    }
}
