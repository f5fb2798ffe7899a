/*
 * Declares the ad operations the app uses: initialization as an observable, banner and
 * interstitial creation, batch native-ad loading, and binding native ads into RecyclerView rows.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import rx.Observable;

import ads.BannerAd;
import ads.InterstitialAd;
import ads.NativeAdItem;

public interface AdProvider {

    Observable<Boolean> createAdObservable(final Context context);

    boolean isAdLoaded();

    void bindAd(NativeAdItem item, RecyclerView.ViewHolder holder);

    BannerAd createAd(Context context, String adUnit);

    void loadNativeAds(Activity activity, String adUnitId, int numAds, final AdLoadListener listener);

    RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, int width);

    InterstitialAd createAdController(Activity activity, String unidFirstOpen, InterstitialAd.Listener callbacks, Boolean debug);

    /**
     * Callbacks for one loadNativeAds batch. onAdLoaded may fire several times per batch.
     */
    interface AdLoadListener {
        void onAdLoaded(NativeAdItem item);
        void onAdFailed();
    }
}
