package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the toolbar area so that scrolling can show or hide it.
 */
public class HideToolbarWrapper extends FrameLayout {

    public HideToolbarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the toolbar's space is freed and the content below moves
        // up.
        setVisibility(GONE);
    }
}
