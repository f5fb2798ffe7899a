/*
 * Grows or shrinks a view by rewriting its layout height on every animation frame and then asking
 * for a new layout.
 */
package app.helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from startHeight to startHeight + delta.
 */
public class SlideAnimation extends Animation {
    private final View view;
    private final int delta;
    private final int startHeight;

    public SlideAnimation(View view, int delta, int startHeight) {
        this.view = view;
        this.delta = delta;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Height is linear in interpolatedTime. With startHeight 100 and delta -60, the halfway
        // point (0.5) gives 70 and the end gives 40, so a negative delta collapses the view.
        view.getLayoutParams().height = (int) (startHeight + delta * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework that this animation changes the view's bounds.
        return true;
    }
}
