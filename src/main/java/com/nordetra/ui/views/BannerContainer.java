package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ads.BannerAd;
import app.analytics.AdProvider;

/**
 * Holds a screen's banner: loads it through the AdProvider and passes pause, resume and destroy on
 * to it. A new load replaces the banner held before.
 */
public class BannerContainer extends LinearLayout {

    public BannerAd bannerAd;

    public BannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True once a banner has been put in, even if the ad network had nothing to fill it with.
     */
    public boolean isLoaded() {
        return bannerAd != null;
    }

    public void loadBanner(AdProvider adProvider, String adUnitId) {
        // The previous banner is destroyed and its view removed first, so only one banner is held
        // at a time.
        destroy();
        bannerAd = adProvider.createAd(getContext(), adUnitId);
        removeAllViews();
        addView(bannerAd.getView());
        // The container is shown on every load; setBannerVisible(false) hides it again.
        setBannerVisible(true);
    }

    public void setBannerVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void pause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    public void resume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            // Cleared so isLoaded turns false and repeated destroy, pause or resume calls do
            // nothing.
            bannerAd = null;
        }
    }
}
