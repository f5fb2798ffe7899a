/*
 * Wraps an AdMob AdView of the standard banner size as a BannerAd. pause, resume and destroy pass
 * straight through to the AdView, so the owning screen forwards its own lifecycle calls here.
 */
package ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner; the request starts as soon as it is created.
 */
public class AdMobBannerAd implements BannerAd {

    public final AdView adView;

    public AdMobBannerAd(Context context, String adUnit) {
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit);
        // The size and ad unit are set before loadAd, because the SDK needs both in place when the
        // request is built.
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void pause() {
        adView.pause();
    }

    @Override
    public void resume() {
        adView.resume();
    }

    @Override
    public void destroy() {
        adView.destroy();
    }
}
