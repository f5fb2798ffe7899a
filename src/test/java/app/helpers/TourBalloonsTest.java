/*
 * Opens the main menu after the splash route, against the API server started once for the class,
 * and follows the onboarding balloons. The breaking-news balloon appears first, and clicking its
 * button brings up the search balloon.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.SplashActivityTest;
import com.tachanfil.diariosuruguayos.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class TourBalloonsTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    /** The button of the balloon shown last, or null. */
    private static View shownBalloonButton(MenuPrincipalActivity menu) {
        // Scans every view the window manager holds and keeps the last visible one that has a
        // button, so a balloon added later wins over an earlier one that is still attached.
        View found = null;
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(menu.getWindowManager())).getViews()) {
            View button = root.findViewById(R.id.button);
            if (button != null && button.isShown()) {
                found = button;
            }
        }
        return found;
    }

    @Test
    public void theMainScreenShowsTheBreakingNewsBalloonAndItsButtonMovesOn() throws Exception {
        SplashActivityTest.route();
        MenuPrincipalActivity menu = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().get();
        // Advances the main looper by 1100 ms so delayed work has run and the first balloon has
        // appeared before the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        View button = shownBalloonButton(menu);
        View balloon = button.getRootView();
        assertEquals(menu.getString(R.string.balloons_breaking_news_title), ((TextView) balloon.findViewById(R.id.title)).getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the click, AppPreferences does not report the breaking-news balloon as shown, and
        // the balloon now on screen has the search title.
        assertFalse(new AppPreferences().isBalloonShown("HOME_BOTTOM_BREAKING_NEWS"));
        assertEquals(menu.getString(R.string.balloons_search_title),
                ((TextView) shownBalloonButton(menu).getRootView().findViewById(R.id.title)).getText().toString());
    }
}
