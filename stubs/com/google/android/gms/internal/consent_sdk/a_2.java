// Stand-in for UMP's internal component holder (the consent SDK is not served here), under the
// obfuscated names the app calls: b() gives the ConsentInformation, c().b(..) loads the form. The
// form loads while ConsentInformation.formAvailable is set; showing it stands for the user
// answering: the status becomes 3 (obtained) and the form reports dismissal with no error.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import consent.ConsentFormError;
import consent.ConsentFormLoader;
import consent.ConsentPlatform;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private final ConsentInformation consentInformation = new ConsentInformation();
    private final FormLoader formLoader = new FormLoader();

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    public ConsentInformation b() {
        return consentInformation;
    }

    public FormLoader c() {
        return formLoader;
    }

    public static final class FormLoader {
        public void b(ConsentPlatform.ConsentFormLoadListener onLoaded, ConsentPlatform.ConsentFormErrorListener onFailed) {
            if (!ConsentInformation.formAvailable) {
                onFailed.onFailed(new ConsentFormError(1, "No available form can be built."));
                return;
            }
            ConsentFormLoader form = (activity, callback) -> {
                ConsentInformation.status = 3;
                callback.onError(null);
            };
            onLoaded.onLoaded(form);
        }
    }
}
