package app.helpers;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.n_2;

import com.google.android.material.button.MaterialButton;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.tachanfil.diariosuruguayos.R;

import app.overlay.RoundedOverlayShape;

/*
 * Helper class to create a tour balloon.
 */
public abstract class TourBalloons {

    /**
     * Callback contract for tour balloon dismissal; the show methods here take a
     * View.OnClickListener instead.
     */
    public interface DismissListener {
        void onDismiss();
    }

    //region boiler plate

    public static Balloon.a_2 createTourBalloonBuilder(final Context context, final n_2 lifecycleOwner) {
        //@formatter:off
        return new Balloon.a_2(context)
                .j1(R.layout.view_balloon)
                .c1(context.getResources().getDimension(R.dimen.spacing_small))
                .Z0(10)
                .p1(0.9f)
                .h1(Integer.MIN_VALUE)
                .W0(ArrowOrientation.TOP)
                .Y0(ArrowPositionRules.ALIGN_ANCHOR)
                .X0(0.5f)
                .V0(R.color.background_balloon)
                .U0(1.0f)
                .a1(BalloonAnimation.FADE)
                .i1(true)
                .m1(2f)
                .n1(R.color.balloon_overlay_line)
                .b1(BalloonOverlayAnimation.FADE)
                .e1(false)
                .f1(true)
                .d1(false)
                .l1(R.color.balloon_overlay)
                .k1(lifecycleOwner);
        //@formatter:on
    }

    //endregion

    //region breaking news

    public static void dismissBreakingNews(final Balloon balloon, final View v) {
        balloon.G();
    }

    /**
     * A null listener is allowed and simply means nothing continues after this step.
     */
    public static void notifyBreakingNews(final View.OnClickListener onDismissListener) {
        if (onDismissListener != null) {
            onDismissListener.onClick(null);
        }
    }

    /**
     * Shows the breaking-news tour step anchored to the tab_breaking_news view inside from; next
     * picks the "next" or "finish" button label.
     */
    public static void showBreakingNewsBalloon(final Context context, final n_2 lifecycleOwner,
                                               final View.OnClickListener onDismissListener, final View from, final boolean next) {
        // Each call builds a fresh balloon from the shared builder, so repeated calls stack
        // independent balloons.
        final Balloon breakingNewsBalloon = createTourBalloonBuilder(context, lifecycleOwner)
                .o1(new RoundedOverlayShape(R.dimen.overlay_radius))
                .a();
        ((TextView) breakingNewsBalloon.R().findViewById(androidx.palette.R.id.title)).setText(R.string.balloons_breaking_news_title);
        ((TextView) breakingNewsBalloon.R().findViewById(R.id.description)).setText(R.string.balloons_breaking_news_description);
        final MaterialButton btnDismiss = breakingNewsBalloon.R().findViewById(R.id.button);
        btnDismiss.setText(next ? R.string.balloons_next : R.string.balloons_finish);
        // The button only dismisses; the tour listener runs from the balloon's own dismiss hook
        // below, so it also fires when the balloon closes another way.
        btnDismiss.setOnClickListener(v -> dismissBreakingNews(breakingNewsBalloon, v));
        // The listener is invoked with a null view, so it must not rely on its argument.
        breakingNewsBalloon.r0(() -> notifyBreakingNews(onDismissListener));
        breakingNewsBalloon.F0(from.findViewById(R.id.tab_breaking_news), 0, 0);

    }
    //endregion

    //region search

    public static void dismissSearch(final Balloon balloon, final View v) {
        balloon.G();
    }

    public static void notifySearch(final View.OnClickListener onDismissListener) {
        if (onDismissListener != null) {
            onDismissListener.onClick(null);
        }
    }

    public static void showSearchBalloon(final Context context, final n_2 lifecycleOwner,
                                         final View.OnClickListener onDismissListener, final View from, final boolean next) {
        final Balloon searchBalloon = createTourBalloonBuilder(context, lifecycleOwner)
                .o1(new RoundedOverlayShape(R.dimen.overlay_radius))
                .a();
        ((TextView) searchBalloon.R().findViewById(androidx.palette.R.id.title)).setText(R.string.balloons_search_title);
        ((TextView) searchBalloon.R().findViewById(R.id.description)).setText(R.string.balloons_search_description);
        final MaterialButton btnDismiss = searchBalloon.R().findViewById(R.id.button);
        btnDismiss.setText(next ? R.string.balloons_next : R.string.balloons_finish);
        btnDismiss.setOnClickListener(v -> dismissSearch(searchBalloon, v));
        searchBalloon.r0(() -> notifySearch(onDismissListener));
        // findViewById returns null if from holds no tab_search view; the show calls below are not
        // guarded against that.
        final View anchor = from.findViewById(R.id.tab_search);
        // Above API 23 the balloon uses the default placement; on 23 and below it is shown with an
        // explicit vertical offset of 280 pixels.
        if (Build.VERSION.SDK_INT > 23) {
            searchBalloon.E0(anchor);
        } else {
            searchBalloon.D0(anchor, 0, 280);
        }
    }
    //endregion

    //region settings

    public static void dismissSettings(final Balloon balloon, final View v) {
        balloon.G();
    }

    public static void notifySettings(final View.OnClickListener onDismissListener) {
        if (onDismissListener != null) {
            onDismissListener.onClick(null);
        }
    }

    public static void showSettingsBalloon(final Context context, final n_2 lifecycleOwner,
                                           final View.OnClickListener onDismissListener, final Toolbar from, final boolean next) {
        final Balloon settingsBalloon = createTourBalloonBuilder(context, lifecycleOwner)
                .o1(new RoundedOverlayShape(R.dimen.overlay_radius))
                .a();
        ((TextView) settingsBalloon.R().findViewById(androidx.palette.R.id.title)).setText(R.string.balloons_settings_title);
        ((TextView) settingsBalloon.R().findViewById(R.id.description)).setText(R.string.balloons_settings_description);
        final MaterialButton btnDismiss = settingsBalloon.R().findViewById(R.id.button);
        btnDismiss.setText(next ? R.string.balloons_next : R.string.balloons_finish);
        btnDismiss.setOnClickListener(v -> dismissSettings(settingsBalloon, v));
        settingsBalloon.r0(() -> notifySettings(onDismissListener));
        // Assumes the toolbar's last child contains the settings item; getChildAt throws if the
        // toolbar has no children.
        final View anchor = from.getChildAt(from.getChildCount() - 1).findViewById(R.id.i_settings);
        // If the settings item is not found, the balloon is built but never shown, and the dismiss
        // listener never fires, so the tour stops here.
        if (anchor != null) {
            settingsBalloon.C0(anchor, 0, 0);
        }
    }
    //endregion
}
