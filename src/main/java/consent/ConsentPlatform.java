/*
 * Static entry points into the consent SDK. They fetch the current consent information and load a
 * form, with results and errors returned through the two listener interfaces.
 */
package consent;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.a_2;
import com.google.android.ump.ConsentInformation;

public abstract class ConsentPlatform {

    public static ConsentInformation getConsentInformation(final Context context) {
        return a_2.a(context).b();
    }

    public static void loadConsentForm(Context context, final ConsentFormLoadListener loadCallback, final ConsentFormErrorListener loadErrorCallback) {
         // Nothing is returned. The loaded form or the error arrives only through the callbacks.
         a_2.a(context).c().b(loadCallback, loadErrorCallback);
    }

    public interface ConsentFormLoadListener {
        void onLoaded(ConsentFormLoader consentFormLoader);
    }

    public interface ConsentFormErrorListener {
        void onFailed(ConsentFormError consentFormError);
    }

}
