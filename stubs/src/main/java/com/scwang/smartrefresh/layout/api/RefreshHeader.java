package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): the header shown above the content while it
 * refreshes.
 */
public interface RefreshHeader {
    View getView();

    /** The refresh starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh ended; returns how long (ms) the header stays before it hides. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
