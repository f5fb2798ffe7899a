// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not served here): initialisation
// completes at once; no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before initialize returns, unlike the SDK.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    public static void setAppVolume(float volume) {
    }
}
