/*
 * Wraps a MarqueeRecyclerView and a row of dot indicators, one dot per item, and hides itself
 * while it has no items. setItems hands the list to the carousel, rebuilds the dots with the first
 * marked selected, and updates visibility. As the carousel settles, it calls onPageSelected, which
 * maps the page onto a dot. The layout is inflated in the constructor, so the children that
 * setItems uses exist from construction on.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tachanfil.diariosuruguayos.R;

import java.util.ArrayList;
import java.util.List;

import listeners.MarqueeScrollListener;

import models.MarqueeItem;

public class MarqueeView extends FrameLayout implements MarqueeScrollListener {
    /**
     * Starts empty, so the view is GONE until setItems supplies items.
     */
    public List items;
    public MarqueeRecyclerView recyclerView;
    public LinearLayout dotsLayout;
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        items = new ArrayList<>();
        // Runs before inflation, while items is still empty, so the view starts GONE.
        updateVisibility();
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_marquee, this, true);
        recyclerView = view.findViewById(R.id.rv_marquee);
        dotsLayout = view.findViewById(R.id.ll_dots);
        // Page changes from the carousel come back to onPageSelected.
        recyclerView.setMarqueeScrollListener(this);
    }

    public final void updateVisibility() {
        if (items.size() > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setItems(List<MarqueeItem> items) {
        this.items = items;
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        recyclerView.setItems(this.items);
        dotsLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final View dotView = inflater.inflate(R.layout.view_dot, dotsLayout, false);
            // Only the first dot gets the selected drawable here; the rest keep what view_dot
            // defines until onPageSelected restyles every dot.
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.selected_dot);
            }
            dotsLayout.addView(dotView, i);
        }
        updateVisibility();
    }

    @Override
    public void onPageSelected(int currentPage) {
        // Folds the unbounded adapter position onto a dot index, e.g. page 1073741821 with 4 dots
        // gives dot 1.
        int selectedPage = currentPage % dotsLayout.getChildCount();
        for(int i = 0; i < dotsLayout.getChildCount(); i++) {
            View childView = dotsLayout.getChildAt(i);
            if (i == selectedPage) {
                childView.setBackgroundResource(R.drawable.selected_dot);
            } else {
                childView.setBackgroundResource(R.drawable.default_dot);
            }
        }
    }
}
