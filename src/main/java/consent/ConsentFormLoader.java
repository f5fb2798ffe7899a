/*
 * Contract for showing a loaded consent form over an activity. Errors are reported through the
 * callback.
 */
package consent;

import android.app.Activity;

public interface ConsentFormLoader {

    void showForm(Activity activity, ConsentFormCallback callback);

    interface ConsentFormCallback {
        void onError(ConsentFormError error);
    }
}
