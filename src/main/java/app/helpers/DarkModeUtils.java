/*
 * Two display helpers: one reports whether the current configuration is in night mode, the other
 * converts density-independent pixels to pixels.
 */
package app.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

public abstract class DarkModeUtils {

    public static boolean isDarkModeEnabled(Context context) {
        // Masking uiMode keeps only the night bits, so both UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED give false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int dpToPx(float dp, Context context) {
        // The result is truncated, not rounded: 1.5 dp at density 3.0 is 4.5 px and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
