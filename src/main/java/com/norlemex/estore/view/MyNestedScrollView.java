/*
 * NestedScrollView that forwards scroll position changes and touch start/end to one optional
 * ScrollInterface set through setmScrollInterface. Scroll callbacks run after super has updated
 * the view. Press state is reported before the event goes to normal dispatch, so the listener
 * hears of a touch even if a child consumes it.
 */
package com.norlemex.estore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.norlemex.estore.listener.ScrollInterface;

/**
 * NestedScrollView that reports each scroll step and whether a finger is down to its
 * {@link ScrollInterface}.
 */
public class MyNestedScrollView extends NestedScrollView {
    /**
     * May stay null; each callback site checks it, so without a listener the view acts as a plain
     * NestedScrollView.
     */
    private ScrollInterface mScrollInterface;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
            // Only the first finger down and the final up or cancel are reported, not moves or
            // extra pointers, so the listener sees true until the gesture ends or is cancelled.
            if (action == MotionEvent.ACTION_DOWN) {
                mScrollInterface.isPress(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mScrollInterface.isPress(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
