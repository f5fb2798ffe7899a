// Stand-in for UMP's ConsentInformation (the consent SDK is not served here), under the names the
// app calls: a = requestConsentInfoUpdate (always succeeds), b = getConsentStatus (0 unknown,
// 1 not required, 2 required, 3 obtained), c = isConsentFormAvailable. Status and form
// availability come from the static settings below, which a test can set.
package com.google.android.ump;

import android.app.Activity;

import consent.ConsentFormError;
import consent.ConsentRequest;

public class ConsentInformation {

    public static int status = 1;
    public static boolean formAvailable = false;

    public void a(Activity activity, ConsentRequest request, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int b() {
        return status;
    }

    public boolean c() {
        return formAvailable;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentFormError error);
    }
}
