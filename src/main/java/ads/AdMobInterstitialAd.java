/*
 * Wraps AdMob's interstitial load-and-show flow behind InterstitialAd. The load callback stores
 * the loaded ad, and isLoaded checks for it. A load failure is reported through onAdFailed. show
 * attaches a full-screen callback that turns dismissal into onAdClosed and a show error into
 * onAdFailed. The listener field is read when each callback fires, so setListener can replace it
 * after construction and destroy stops later notifications.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * An AdMob interstitial. With showWhenLoaded it is shown as soon as it loads; otherwise the caller
 * keeps it and calls show later.
 */
public class AdMobInterstitialAd implements InterstitialAd {

    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public Listener listener;

    public AdMobInterstitialAd(final Activity activity, String adUnit, Listener listener, final Boolean showWhenLoaded) {
        this.listener = listener;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
                // Auto-show uses the activity given to the constructor, not one passed later.
                if (showWhenLoaded) {
                    show(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                notifyFailed();
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Precondition: isLoaded must be true, because the stored ad is used directly.
     */
    @Override
    public void show(Activity activity) {
        // The callback is attached before show so that both dismissal and show errors reach the
        // listener.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                notifyFailed();
            }
        });
        interstitialAd.show(activity);
    }

    @Override
    public void destroy() {
        // Clearing the ad makes isLoaded return false from then on.
        interstitialAd = null;
        listener = null;
    }

    private void notifyFailed() {
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}
