/*
 * Adapts Android's gesture callbacks to a smaller listener: the touch-down position, the vertical
 * scroll distance and the horizontal fling velocity are passed on, and the rest of each event is
 * dropped. A listener must be set before any gesture arrives, because each callback calls it
 * directly.
 */
package helpers;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes the vertical scroll distance and the horizontal fling velocity of a gesture on to its
 * listener.
 */
public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

    public interface Listener {
        void onScroll(float distanceY);

        void onFling(float velocityX);

        default void onDown(float y) {
        }

        default void onFlingCancel(float velocityX) {
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        listener.onDown(e.getY());
        // Returning true marks the down event as handled, so a view that feeds its touches here
        // keeps getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        listener.onScroll(distanceY);
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        listener.onFling(velocityX);
        return false;
    }
}
