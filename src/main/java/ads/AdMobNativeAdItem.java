/*
 * Adapts a loaded AdMob NativeAd to NativeAdItem. Each text getter returns the SDK value
 * unchanged. getNativeAd hands back the SDK object for registering on a NativeAdView, and destroy
 * releases it.
 */
package ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdMobNativeAdItem implements NativeAdItem {

    public final NativeAd nativeAd;

    public AdMobNativeAdItem(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getHeadline() {
        return nativeAd.getHeadline();
    }

    @Override
    public String getBody() {
        return nativeAd.getBody();
    }

    @Override
    public String getCallToAction() {
        return nativeAd.getCallToAction();
    }

    @Override
    public String getPrice() {
        return nativeAd.getPrice();
    }

    @Override
    public String getStore() {
        return nativeAd.getStore();
    }

    @Override
    public String getAdvertiser() {
        return nativeAd.getAdvertiser();
    }

    @Override
    public Drawable getIcon() {
        // An ad without an icon yields null instead of throwing, so callers must handle a missing
        // icon.
        return nativeAd.getIcon() == null ? null : nativeAd.getIcon().getDrawable();
    }

    @Override
    public Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }
}
