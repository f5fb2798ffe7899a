/*
 * Builds a panel with a navigation bar of action buttons and a horizontal bar of newspapers that
 * slides between a 56 dp height and the full height of its first layout. The first size-changing
 * onLayout records that full height and shrinks the content to 56 dp. From then on the flags
 * isExpanded, isHidden, isEmpty and isAnimating decide which of expand, collapse, hide and show
 * may run. Each of those starts a 300 ms SlideAnimation whose listener keeps isAnimating set while
 * it plays. Tapping the navigation bar toggles expand and collapse, setVisibilityByScroll drives
 * hide and show, and button taps go to the NewsstandActionListener.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.tachanfil.diariosuruguayos.R;

import repositories.DiarioRepository;

import java.util.List;

import javax.inject.Inject;

import adapters.NewsstandAdapter;

import listeners.NewspaperSelectListener;
import listeners.NewsstandActionListener;

import app.helpers.AppPreferences;
import app.helpers.SlideAnimation;

public class NewsstandView extends FrameLayout {

    /**
     * Filled by the injection call at the start of initViews.
     */
    @Inject
    public DiarioRepository diarioRepository;

    @Inject
    public AppPreferences preferences;

    /**
     * Full height in pixels from the first size-changing layout; -1 until then.
     */
    public int expandedHeight = -1;
    public boolean isExpanded = false;
    /**
     * True until setNewspapers loads at least one newspaper; expand, collapse and rotateHandle do
     * nothing while it holds.
     */
    public boolean isEmpty = true;
    /**
     * Set and cleared by animationListener; while true, expand, collapse, hide and show are
     * ignored.
     */
    public boolean isAnimating = false;
    public boolean isHidden = false;

    public NewsstandActionListener actionListener;
    public LinearLayout contentLayout;
    public RecyclerView newspapersBar;
    public LinearLayoutManager layoutManager;

    /**
     * Raw list as returned by the repository; it is handed to the adapter as is.
     */
    public List newspapers;

    public NewsstandView(Context context) {
        this(context, null);
    }

    public NewsstandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsstandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Uses the system display density and truncates, e.g. 56 dp at density 3.0 gives 168 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Width of one bar item from the screen width: about 6.3 items across in portrait and 10.9 in
     * landscape, e.g. 1080 px in portrait gives 171 px.
     */
    private int getNewspaperItemWidth() {
        Point size = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return (int) (size.x / 6.3F);
        } else {
            return (int) (size.x / 10.9F);
        }
    }

    public void setHandlerVisibility(int visibility) {
        findViewById(R.id.iv_newspapers_bar_handler).setVisibility(visibility);
    }

    /**
     * Position of the diario among those of its sección, matched by diario id; a diario with no
     * match gets 0, the same as the first position.
     */
    public int indexOfDiario(Diario diario) {
        List<Diario> diarios = diarioRepository.findBySeccion(diario.getSeccion());
        for (int i = 0; i < diarios.size(); i++) {
            if (diarios.get(i).getDiarioId().equals(diario.getDiarioId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * With no slide running, slides the content and sets both isExpanded and isHidden. The offset
     * is 56 dp unless already hidden, plus expandedHeight minus 56 dp when collapsed; e.g. visible
     * and collapsed with expandedHeight 400 px and 56 dp as 168 px gives 168 + 232 = 400. The
     * handle gets the down-arrow image only if the panel was collapsed before.
     */
    public void hide() {
        if (!isAnimating) {
            int offset = 0;
            if (!isHidden) {
                offset = dpToPx(56);
            }
            boolean wasExpanded = true;
            if (!isExpanded) {
                offset += (expandedHeight - dpToPx(56));
                wasExpanded = false;
            }
            isExpanded = true;
            isHidden = true;
            SlideAnimation animation = new SlideAnimation(contentLayout, -offset, offset);
            animation.setDuration(300);
            animation.setAnimationListener(animationListener);
            contentLayout.startAnimation(animation);
            rotateHandle(!wasExpanded);
        }
    }

    /**
     * One listener shared by every slide, so any slide in progress blocks the next.
     */
    public final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
            isAnimating = true;
        }

        public void onAnimationEnd(Animation animation) {
            isAnimating = false;
        }

        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Ignored while animating or with no newspapers; slides only when collapsed, but refreshes the
     * handle either way.
     */
    public void expand() {
        if (!isAnimating && !isEmpty) {
            if (!isExpanded) {
                isExpanded = true;
                SlideAnimation animation = new SlideAnimation(contentLayout, -(expandedHeight - dpToPx(56)), expandedHeight);
                animation.setDuration(300);
                animation.setAnimationListener(animationListener);
                contentLayout.startAnimation(animation);
            }
            rotateHandle(true);
        }
    }

    public final void initViews() {
        // Injection runs first because preferences is read further down.
        DiariosApplication.getInstance().getAppComponent().inject(this);
        // Clears any children so inflation leaves only the newsstand layout.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_newsstand, this, true);
        contentLayout = view.findViewById(R.id.ll_newsstand);
        view.findViewById(R.id.ll_tl_newspapers).setVisibility(View.VISIBLE);
        newspapersBar = view.findViewById(R.id.rv_newspapers_bar);
        newspapersBar.setVisibility(View.VISIBLE);
        View navigationBar = findViewById(R.id.rl_newspaper_navigation);
        navigationBar.setVisibility(View.VISIBLE);

        ImageView shareButton = findViewById(R.id.iv_share);
        shareButton.setColorFilter(getResources().getColor(R.color.white));
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onShareSelected();
                }
            }
        });

        // The external-browser button is only shown and wired when the preference is on; otherwise
        // it keeps its state from the layout.
        if (preferences.isExternalBrowser()) {
            ImageView externalBrowserButton = findViewById(R.id.iv_external_browser);
            externalBrowserButton.setVisibility(VISIBLE);
            externalBrowserButton.setColorFilter(getResources().getColor(R.color.white));
            externalBrowserButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onExternalBrowserSelected();
                    }
                }
            });
        }

        ImageView addFavoriteButton = findViewById(R.id.iv_add_favorite);
        addFavoriteButton.setVisibility(View.VISIBLE);
        addFavoriteButton.setColorFilter(getResources().getColor(R.color.white));
        addFavoriteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAddFavoriteSelected();
                }
            }
        });

        ImageView arrow = findViewById(R.id.iv_newspapers_bar_handler);
        arrow.setColorFilter(getResources().getColor(R.color.white));
        arrow.setVisibility(View.VISIBLE);

        // Toggles on the isExpanded flag, so a tap during a slide does nothing, as both targets
        // check isAnimating.
        navigationBar.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (isExpanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    /**
     * Sets the arrow image for the direction, then spins it half a turn about its centre over 300
     * ms; fill-after keeps the final angle once the spin ends.
     */
    public final void rotateHandle(boolean upToDown) {
        if (!isEmpty) {
            ImageView arrow = findViewById(R.id.iv_newspapers_bar_handler);
            // The arrow turns about its own centre.
            RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            rotate.setFillEnabled(true);
            if (upToDown) {
                arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
            } else {
                arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
            }
            rotate.setInterpolator(new LinearInterpolator());
            arrow.startAnimation(rotate);
        }
    }

    /**
     * Only runs when hidden, marked expanded and not animating; clears isHidden and slides the
     * content by 56 dp.
     */
    public void show() {
        if (!isAnimating && isExpanded && isHidden) {
            isExpanded = true;
            isHidden = false;
            SlideAnimation animation = new SlideAnimation(contentLayout, dpToPx(56), 0);
            animation.setDuration(300);
            animation.setAnimationListener(animationListener);
            contentLayout.startAnimation(animation);
            rotateHandle(true);
        }
    }

    /**
     * Ignored while animating or with no newspapers; slides from the full height down to 56 dp
     * only when expanded, but refreshes the handle either way.
     */
    public void collapse() {
        if (!isAnimating && !isEmpty) {
            if (isExpanded) {
                isExpanded = false;
                SlideAnimation animation = new SlideAnimation(contentLayout, expandedHeight - dpToPx(56), dpToPx(56));
                animation.setDuration(300);
                animation.setAnimationListener(animationListener);
                contentLayout.startAnimation(animation);
            }
            rotateHandle(false);
        }
    }

    /**
     * On the first layout that changes size, stores the full height and shrinks the content to 56
     * dp; the -1 check keeps that first height through later size changes.
     */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && expandedHeight == -1) {
            expandedHeight = bottom - top;
            contentLayout.getLayoutParams().height = dpToPx(56);
            contentLayout.requestLayout();
            isExpanded = true;
        }
    }

    public void setCurrentUrlIsFavorite(boolean isFavorite) {
        ImageView favoriteButton = findViewById(R.id.iv_add_favorite);
        favoriteButton.setVisibility(View.VISIBLE);
        if (isFavorite) {
            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_outline));
        }
    }

    /**
     * Creates a fresh horizontal layout manager and adapter on each call, sizing items by the
     * current orientation.
     */
    public void setNewspapers(Long countryId, NewspaperSelectListener listener) {
        newspapers = diarioRepository.getNewspapers(countryId, true, null);

        newspapersBar.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        newspapersBar.setLayoutManager(layoutManager);
        NewsstandAdapter adapter = new NewsstandAdapter(newspapers, getContext(), getNewspaperItemWidth(), listener);
        newspapersBar.setAdapter(adapter);
        newspapersBar.setFocusable(false);
        isEmpty = newspapers.size() == 0;
        // INVISIBLE rather than GONE, so the handle keeps its space when the country has no
        // newspapers.
        findViewById(R.id.iv_newspapers_bar_handler).setVisibility(isEmpty ? INVISIBLE : VISIBLE);
    }

    public void setOnNewsstandActionSelectedListener(NewsstandActionListener listener) {
        actionListener = listener;
    }

    /**
     * Needs setNewspapers first, since that creates layoutManager. Puts the selected index in the
     * third slot in portrait or the fifth in landscape, shifted by a third of an item width; e.g.
     * portrait index 7 puts item 5 first. Indexes already within the first three or five slots
     * leave the bar where it is.
     */
    public void setSelectedItemOnBottomBar(int index) {
        int offset = getNewspaperItemWidth() / 3;
        int first = 2;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (index > 2) {
                first = 2;
                layoutManager.scrollToPositionWithOffset(index - first, offset);
            }
        } else if (index > 4) {
            first = 4;
            layoutManager.scrollToPositionWithOffset(index - first, offset);
        }
    }

    /**
     * Maps a visibility request onto hide or show and ignores one matching the current state;
     * values other than GONE and VISIBLE do nothing.
     */
    public void setVisibilityByScroll(int visibility) {
        if ((visibility == GONE) && !isHidden) {
            hide();
        }
        if ((visibility == VISIBLE) && isHidden) {
            show();
        }
    }
}
