package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The standard JiaoZi player used in breaking-news rows.
 */
public class DiariosVideoPlayer extends JZVideoPlayerStandard {

    public DiariosVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Needed for inflation from layout XML, as in the breaking-news video rows.
     */
    public DiariosVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a player shown in a list row moves to the tiny window when its row scrolls away.
     */
    public boolean isTinyWindowEnabled() {
        return currentScreen == SCREEN_WINDOW_LIST;
    }
}
