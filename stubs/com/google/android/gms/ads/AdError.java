// Stand-in for Google Mobile Ads' AdError (the ads SDK is not served here).
package com.google.android.gms.ads;

public class AdError {

    /**
     * Arguments dropped, unlike the SDK, which keeps them.
     */
    public AdError(int code, String message, String domain) {
    }
}
