package ads;

import android.graphics.drawable.Drawable;

/**
 * A loaded native ad placed in a list; text parts may be null.
 */
public interface NativeAdItem {

    String getHeadline();

    String getBody();

    String getCallToAction();

    String getPrice();

    String getStore();

    String getAdvertiser();

    /**
     * Null when the ad has no icon.
     */
    Drawable getIcon();

    /**
     * The ad SDK's own object, given to the ad view.
     */
    Object getNativeAd();

    /**
     * Releases the SDK ad; the item must not be shown afterwards.
     */
    void destroy();
}
