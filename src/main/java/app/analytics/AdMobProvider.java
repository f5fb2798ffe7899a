/*
 * Adapts the Google Mobile Ads SDK to AdProvider. It initializes the SDK behind an Rx observable,
 * creates banner and interstitial wrappers, loads batches of native ads and fills RecyclerView
 * rows with them. isAdLoaded stays false until a subscription to createAdObservable has run
 * initialization. Native ads flow from loadNativeAds through onNativeAdLoaded to the caller's
 * listener, which later hands each item to bindAd with a holder from createViewHolder. The
 * adLoader field is shared between loadNativeAds and its callbacks.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nordetra.DiariosApplication;
import com.tachanfil.diariosuruguayos.R;

import ads.AdMobBannerAd;
import ads.AdMobInterstitialAd;
import ads.AdMobNativeAdItem;
import ads.BannerAd;
import ads.InterstitialAd;
import ads.NativeAdItem;

import adapter.NativeAdViewHolder;

import rx.Observable;
import rx.Subscriber;

public class AdMobProvider implements AdProvider {

    /**
     * Kept in a field so the load callbacks can ask whether requests are still pending. Each
     * loadNativeAds call replaces it.
     */
    public AdLoader adLoader;
    /**
     * Becomes true in onInitialized, after the SDK initialization callback has run. It does not
     * show whether any native ad has arrived.
     */
    public Boolean adLoaded = false;

    @Override
    public Observable<Boolean> createAdObservable(final Context context) {
        // Initialization starts only when subscribed, and runs again for each new subscriber.
        return Observable.create(subscriber -> initializeAds(context, subscriber));
    }

    @Override
    public boolean isAdLoaded() {
        return adLoaded;
    }

    @Override
    public void bindAd(NativeAdItem baseAd, RecyclerView.ViewHolder viewHolder) {
        // The cast needs a holder made by createViewHolder. Any other holder type throws
        // ClassCastException.
        NativeAdView adView = ((NativeAdViewHolder) viewHolder).getAdView();

        ((TextView) adView.getHeadlineView()).setText(baseAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(baseAd.getBody());
        ((Button) adView.getCallToActionView()).setText(baseAd.getCallToAction());

        Drawable icon = baseAd.getIcon();

        // Each optional asset sets visibility in both branches because holders are recycled. A
        // view hidden for one ad must be shown again when the next ad has that asset.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (baseAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(baseAd.getPrice());
        }

        if (baseAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(baseAd.getStore());
        }

        if (baseAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(baseAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after the asset views are filled, so the view is linked to the ad whose assets it
        // now shows.
        adView.setNativeAd((NativeAd) baseAd.getNativeAd());

    }

    @Override
    public BannerAd createAd(Context context, String adUnit) {
        return new AdMobBannerAd(context, adUnit);
    }

    @Override
    public void loadNativeAds(Activity activity, String adUnitId, int numAds, final AdLoadListener listener) {
        // Ads are built with the application context from DiariosApplication, not with the passed
        // activity.
        adLoader = new AdLoader.Builder(DiariosApplication.getInstance().getAppContext(), adUnitId).forNativeAd(nativeAd -> onNativeAdLoaded(listener, nativeAd)) .withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Failure is reported only when no request is still pending. With numAds of 3 and
                // all three failing, the listener gets onAdFailed once, after the last failure.
                if (!adLoader.isLoading()) {
                    listener.onAdFailed();
                }
            }
        }).build();

        // Requests numAds native ads in one call. Each ad that loads arrives through
        // onNativeAdLoaded.
        adLoader.loadAds(new AdRequest.Builder().build(), numAds);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, int width) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself.
        final View unifiedNativeLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_unified, parent, false);
        final View unifiedNativeAdCard = unifiedNativeLayoutView.findViewById(R.id.breaking_news_ad_card);

        // Cambiar el ancho del card programaticamente
        final ViewGroup.LayoutParams layoutParams = unifiedNativeAdCard.getLayoutParams();
        // Taken in pixels. The MATCH_PARENT and WRAP_CONTENT constants are also accepted here.
        layoutParams.width = width;
        unifiedNativeAdCard.setLayoutParams(layoutParams);

        return new NativeAdViewHolder(unifiedNativeLayoutView);
    }

    @Override
    public InterstitialAd createAdController(Activity activity, String unidFirstOpen, InterstitialAd.Listener callbacks, Boolean debug) {
        return new AdMobInterstitialAd(activity, unidFirstOpen, callbacks, debug);
    }

    public final void onInitialized(Subscriber<? super Boolean> subscriber, Context context, InitializationStatus initStatus) {
        // Set before onNext so a subscriber that checks isAdLoaded in its callback already sees
        // true.
        adLoaded = true;
        subscriber.onNext(true);

        // A new thread is started on every initialization callback, so the advertising ID is read
        // off the calling thread.
        AdvertisingIdLogger logger = new AdvertisingIdLogger(this, context);
        logger.start();
    }

    public final void initializeAds(final Context context, Subscriber<? super Boolean> subscriber) {
        // The subscriber gets its value only from this callback, not when this method returns.
        MobileAds.initialize(context, initializationStatus -> onInitialized(subscriber, context, initializationStatus));

        // setAppVolume takes 0 to 1 relative to device volume, so ad audio plays at half of it.
        MobileAds.setAppVolume(0.5f);
    }

    public final void onNativeAdLoaded(AdLoadListener listener, NativeAd ad) {
        listener.onAdLoaded(new AdMobNativeAdItem(ad));
        // After each delivered ad, the listener also gets onAdFailed once the loader has no
        // request pending. The last ad of a batch is therefore followed by that call.
        if (!adLoader.isLoading()) {
            listener.onAdFailed();
        }
    }

}
