package app.overlay;

import androidx.annotation.DimenRes;

import com.skydoves.balloon.overlay.BalloonOverlayRoundRect;
import com.skydoves.balloon.overlay.BalloonOverlayShape;

/**
 * The tour balloons' overlay hole: a rounded rectangle around the anchor. Balloon's overlay shapes
 * are a closed (sealed) family, so this hands out the library's own round rect.
 */
public abstract class RoundedOverlayShape {

    public static BalloonOverlayShape of(@DimenRes int radiusRes) {
        // One dimension resource serves as both corner radii, so the corners are evenly rounded.
        return new BalloonOverlayRoundRect(radiusRes, radiusRes);
    }
}
