/*
 * Creates the guided-tour balloons for the breaking news tab, the search tab and the settings
 * toolbar item. Each show method starts from one shared builder, which sets a dimmed overlay, a
 * top arrow and dismissal on outside touches but not on overlay or balloon clicks. It then adds a
 * rounded highlight, fills in title and description, and labels the button "next" or "finish". The
 * button dismisses the balloon. Every dismissal, from the button or from an outside touch, calls
 * the caller's OnClickListener with a null view, which lets the caller chain the next balloon. The
 * lifecycle owner passed in ties each balloon to that screen's lifecycle.
 */
package app.helpers;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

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

    public interface DismissListener {
        void onDismiss();
    }

    //region boiler plate

    public static Balloon.Builder createTourBalloonBuilder(final Context context, final LifecycleOwner lifecycleOwner) {
        //@formatter:off
        return new Balloon.Builder(context)
                .setLayout(R.layout.view_balloon)
                .setCornerRadius(context.getResources().getDimension(R.dimen.spacing_small))
                .setArrowSize(10)
                .setWidthRatio(0.9f)
                .setHeight(Integer.MIN_VALUE)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setArrowColorResource(R.color.background_balloon)
                .setAlpha(1.0f)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setIsVisibleOverlay(true)
                .setOverlayPadding(2f)
                .setOverlayPaddingColorResource(R.color.balloon_overlay_line)
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .setDismissWhenOverlayClicked(false)
                .setDismissWhenTouchOutside(true)
                .setDismissWhenClicked(false)
                .setOverlayColorResource(R.color.balloon_overlay)
                .setLifecycleOwner(lifecycleOwner);
        //@formatter:on
    }

    //endregion

    //region breaking news

    public static void dismissBreakingNews(final Balloon balloon, final View v) {
        // The clicked view is not needed; dismissing fires the dismiss listener set in
        // showBreakingNewsBalloon, which calls notifyBreakingNews.
        balloon.dismiss();
    }

    public static void notifyBreakingNews(final View.OnClickListener onDismissListener) {
        if (onDismissListener != null) {
            // Passes null as the view, so the listener must not read its argument; a null listener
            // just ends the tour silently.
            onDismissListener.onClick(null);
        }
    }

    public static void showBreakingNewsBalloon(final Context context, final LifecycleOwner lifecycleOwner,
                                               final View.OnClickListener onDismissListener, final View from, final boolean next) {
        final Balloon breakingNewsBalloon = createTourBalloonBuilder(context, lifecycleOwner)
                .setOverlayShape(RoundedOverlayShape.of(R.dimen.overlay_radius))
                .build();
        ((TextView) breakingNewsBalloon.getContentView().findViewById(R.id.title)).setText(R.string.balloons_breaking_news_title);
        ((TextView) breakingNewsBalloon.getContentView().findViewById(R.id.description)).setText(R.string.balloons_breaking_news_description);
        final MaterialButton btnDismiss = breakingNewsBalloon.getContentView().findViewById(R.id.button);
        // next chooses the label only; the button always dismisses, and the caller decides through
        // its listener what follows.
        btnDismiss.setText(next ? R.string.balloons_next : R.string.balloons_finish);
        btnDismiss.setOnClickListener(v -> dismissBreakingNews(breakingNewsBalloon, v));
        // Registered on the balloon rather than the button, so an outside touch also advances the
        // tour.
        breakingNewsBalloon.setOnBalloonDismissListener(() -> notifyBreakingNews(onDismissListener));
        // The anchor is looked up by id inside from, and the balloon is placed above it with no
        // offset.
        breakingNewsBalloon.showAlignTop(from.findViewById(R.id.tab_breaking_news), 0, 0);

    }
    //endregion

    //region search

    public static void dismissSearch(final Balloon balloon, final View v) {
        // Same as dismissBreakingNews: the dismissal itself triggers notifySearch through the
        // balloon's listener.
        balloon.dismiss();
    }

    public static void notifySearch(final View.OnClickListener onDismissListener) {
        if (onDismissListener != null) {
            onDismissListener.onClick(null);
        }
    }

    public static void showSearchBalloon(final Context context, final LifecycleOwner lifecycleOwner,
                                         final View.OnClickListener onDismissListener, final View from, final boolean next) {
        final Balloon searchBalloon = createTourBalloonBuilder(context, lifecycleOwner)
                .setOverlayShape(RoundedOverlayShape.of(R.dimen.overlay_radius))
                .build();
        ((TextView) searchBalloon.getContentView().findViewById(R.id.title)).setText(R.string.balloons_search_title);
        ((TextView) searchBalloon.getContentView().findViewById(R.id.description)).setText(R.string.balloons_search_description);
        final MaterialButton btnDismiss = searchBalloon.getContentView().findViewById(R.id.button);
        btnDismiss.setText(next ? R.string.balloons_next : R.string.balloons_finish);
        btnDismiss.setOnClickListener(v -> dismissSearch(searchBalloon, v));
        searchBalloon.setOnBalloonDismissListener(() -> notifySearch(onDismissListener));
        final View anchor = from.findViewById(R.id.tab_search);
        // On Android versions after M the balloon uses the library's default placement; on M and
        // earlier a fixed vertical offset is added.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            searchBalloon.showAlignTop(anchor);
        } else {
            searchBalloon.showAlignTop(anchor, 0, 280);
        }
    }
    //endregion

    //region settings

    public static void dismissSettings(final Balloon balloon, final View v) {
        balloon.dismiss();
    }

    /**
     * Same null-safe relay as the other notify methods, with a null view argument.
     */
    public static void notifySettings(final View.OnClickListener onDismissListener) {
        if (onDismissListener != null) {
            onDismissListener.onClick(null);
        }
    }

    public static void showSettingsBalloon(final Context context, final LifecycleOwner lifecycleOwner,
                                           final View.OnClickListener onDismissListener, final Toolbar from, final boolean next) {
        final Balloon settingsBalloon = createTourBalloonBuilder(context, lifecycleOwner)
                .setOverlayShape(RoundedOverlayShape.of(R.dimen.overlay_radius))
                .build();
        ((TextView) settingsBalloon.getContentView().findViewById(R.id.title)).setText(R.string.balloons_settings_title);
        ((TextView) settingsBalloon.getContentView().findViewById(R.id.description)).setText(R.string.balloons_settings_description);
        final MaterialButton btnDismiss = settingsBalloon.getContentView().findViewById(R.id.button);
        btnDismiss.setText(next ? R.string.balloons_next : R.string.balloons_finish);
        btnDismiss.setOnClickListener(v -> dismissSettings(settingsBalloon, v));
        settingsBalloon.setOnBalloonDismissListener(() -> notifySettings(onDismissListener));
        // The settings item is searched for only in the toolbar's last child view.
        final View anchor = from.getChildAt(from.getChildCount() - 1).findViewById(R.id.i_settings);
        // If the item is not found, no balloon is shown and its dismiss listener never fires, so
        // the caller's next step does not run.
        if (anchor != null) {
            settingsBalloon.showAlignBottom(anchor, 0, 0);
        }
    }
    //endregion
}
