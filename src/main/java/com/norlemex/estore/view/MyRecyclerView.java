/*
 * RecyclerView that hands each scroll change and each touch's start and end to an optional
 * ScrollInterface. onScrollChanged forwards the framework's new and old positions unchanged after
 * super runs. dispatchTouchEvent reports press state ahead of normal dispatch, so children that
 * consume the touch do not hide it from the listener.
 */
package com.norlemex.estore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.listener.ScrollInterface;

/**
 * RecyclerView that reports each scroll (RecyclerView calls onScrollChanged after every scroll
 * step and after a layout that moves the visible range) and whether a finger is down to its
 * {@link ScrollInterface}.
 */
public class MyRecyclerView extends RecyclerView {
    /**
     * Set with setmScrollInterface; null means no reporting, and a later call replaces the earlier
     * listener.
     */
    private ScrollInterface mScrollInterface;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmScrollInterface(ScrollInterface scrollInterface) {
        this.mScrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onScrollChange(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mScrollInterface != null) {
            int action = ev.getActionMasked();
            // ACTION_DOWN reports true, and ACTION_UP or ACTION_CANCEL reports false, so a gesture
            // taken over by a parent still clears the pressed state.
            if (action == MotionEvent.ACTION_DOWN) {
                mScrollInterface.isPress(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mScrollInterface.isPress(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
