package ads;

import android.view.View;

/**
 * A banner ad held by a screen: its view goes into the layout, and it follows the screen's
 * pause, resume and destroy.
 */
public interface BannerAd {

    View getView();

    void pause();

    void resume();

    /**
     * Afterwards the view must not be placed or reused.
     */
    void destroy();
}
