package ads;

import android.app.Activity;

/**
 * A full-screen ad: loaded on creation, shown with show once isLoaded is true.
 */
public interface InterstitialAd {

    boolean isLoaded();

    /**
     * Replaces the receiver of close and failure events; it can change after loading.
     */
    void setListener(Listener listener);

    void show(Activity activity);

    void destroy();

    interface Listener {
        void onAdClosed();

        /**
         * A failure to load or to show; callers that only care about closing leave it out.
         */
        default void onAdFailed() {
        }
    }
}
