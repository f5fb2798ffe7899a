package helpers;

import android.content.Context;

public abstract class ScreenUtils {

    /**
     * The status bar height in pixels, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name at run time. getIdentifier returns 0 when the resource does not exist.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
