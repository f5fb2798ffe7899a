/*
 * Shows marquee items as a horizontal, page-snapping carousel that advances itself by one page
 * every three seconds. setItems wraps the items in an InfiniteWrapperAdapter, jumps far into the
 * wrapped range and starts the timer. Each timer tick posts autoScrollNext back through a Handler,
 * which smooth-scrolls one page and schedules the next tick. A touch cancels the timer and lifting
 * the finger reschedules it, while window focus only decides whether a tick moves the list. On
 * each scroll state change, the snapped centre position becomes currentPage and is passed to the
 * MarqueeScrollListener, if one is set.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import adapters.InfiniteWrapperAdapter;
import adapters.MarqueeAdapter;

import listeners.MarqueeScrollListener;

import models.MarqueeItem;

public class MarqueeRecyclerView extends RecyclerView {
    public LinearLayoutManager layoutManager;
    public SnapHelper snapHelper;
    /**
     * Adapter position of the page on screen; after setItems it starts far from zero and grows by
     * one on each auto-advance.
     */
    public int currentPage = 0;
    /**
     * Replaced rather than reused by resetTimer, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    public Timer timer;
    public boolean isUserTouching = false;
    /**
     * Kept in step by onWindowFocusChanged; while false, ticks keep rescheduling but do not
     * scroll.
     */
    public boolean isWindowFocused = true;

    public MarqueeScrollListener scrollListener = null;
    public MarqueeRecyclerView(Context context) {
        this(context, null);
    }

    public MarqueeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUpViews();
    }

    // Starts far into the wrapped list, aligned to the first item, so it can scroll in both directions
    private void setInitialPage(int itemsCount){
        final int TOTAL_PAGES = 1073741823;
        if (itemsCount > 0) {
            // Rounds down to a multiple of the item count, e.g. with 4 items 1073741823 % 4 is 3,
            // so the page is 1073741820.
            currentPage = TOTAL_PAGES - (TOTAL_PAGES % itemsCount);
        }else {
            // Only reachable with no items; setItems checks for items before calling this method.
            currentPage = TOTAL_PAGES;
        }
        // Jumps without animation, so the long distance to this position is never shown as a
        // scroll.
        scrollToPosition(currentPage);
    }


    public void autoScrollNext() {
        // While touched, nothing is rescheduled. The touch listener restarts the timer on
        // ACTION_UP or ACTION_CANCEL.
        if (!isUserTouching) {
            if(isWindowFocused) {
                currentPage = currentPage + 1;
                layoutManager.smoothScrollToPosition(this, new State(), currentPage);
            }
            // Rescheduled even while unfocused, so the carousel moves again on the first tick
            // after focus returns.
            scheduleAutoScroll();
        }
    }

    public final void setUpViews() {
        // Starts with an empty plain adapter so the view has one before setItems supplies the
        // wrapped adapter.
        setAdapter(new MarqueeAdapter(new ArrayList<MarqueeItem>()));
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // PagerSnapHelper settles each scroll or fling on a single centred item.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        setLayoutManager(layoutManager);

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every action except ACTION_UP and ACTION_CANCEL counts as touching.
                isUserTouching = motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL;
                if (isUserTouching) {
                    pauseAutoScroll(MarqueeRecyclerView.this);
                } else {
                    resumeAutoScroll(MarqueeRecyclerView.this);
                }
                // Returning false leaves the event to the RecyclerView, so dragging and flinging
                // still work.
                return false;
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The view the snap helper would centre; null when no child is laid out, in which
                // case currentPage is left as it was.
                View centerView = snapHelper.findSnapView(layoutManager);
                if (centerView != null) {
                    currentPage = layoutManager.getPosition(centerView);
                    if (scrollListener != null) {
                        scrollListener.onPageSelected(currentPage);
                    }
                }
            }
        });
    }

    public void setItems(List<MarqueeItem> items) {
        // Cancels any pending tick before the adapter is swapped, so no tick scrolls the old list.
        resetTimer();
        setAdapter(new InfiniteWrapperAdapter(new MarqueeAdapter(items)));
        // An empty list leaves the page at zero and no timer task scheduled.
        currentPage = 0;
        int itemCounts = items.size();
        if(itemCounts > 0) {
            setInitialPage(items.size());
            scheduleAutoScroll();
        }

    }

    /**
     * Cancelling drops every pending tick; a fresh Timer is needed because a cancelled one rejects
     * new tasks.
     */
    public final void resetTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
    }


    public static void pauseAutoScroll(MarqueeRecyclerView view) {
        view.resetTimer();
    }

    public static void resumeAutoScroll(MarqueeRecyclerView view) {
        view.scheduleAutoScroll();
    }

    public final void scheduleAutoScroll() {
        resetTimer();
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a Looper thread such as the main thread.
        final Handler handler = new Handler();
        // The Timer thread only posts; autoScrollNext and its view calls run on the Handler's
        // thread after the three-second delay.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        autoScrollNext();
                    }
                });
            }
        }, 3 * 1000);
    }

    public void setMarqueeScrollListener(MarqueeScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-advance stopped at detach starts again when items are shown.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer thread, so it no longer keeps this view and its screen alive.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        isWindowFocused = hasWindowFocus;
    }
}
