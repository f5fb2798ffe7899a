package navigation;

import android.app.Activity;
import android.content.Intent;

import com.nordetra.ui.activities.MenuPrincipalActivity;

public abstract class NavigationHelper {

    /**
     * Goes up from a screen opened from the main screen (its parent) to a new main screen, which
     * shows what was changed meanwhile; the way NavUtils goes up.
     */
    public static void navigateUp(Activity activity) {
        final Intent intent = new Intent(activity, MenuPrincipalActivity.class);
        // CLEAR_TOP without SINGLE_TOP finishes the existing main screen and creates a new one, so
        // the new one reloads its content.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Goes back to the main screen as it was, closing what was opened above it.
     */
    public static void goHome(Activity activity) {
        final Intent intent = new Intent(activity, MenuPrincipalActivity.class);
        // With SINGLE_TOP the existing main screen is kept and receives onNewIntent, so it is not
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
