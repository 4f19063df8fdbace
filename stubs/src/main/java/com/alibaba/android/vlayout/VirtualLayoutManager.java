package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/**
 * Stand-in for vlayout's VirtualLayoutManager (vlayout is served only for the support library),
 * handed on to androidx's GridLayoutManager: a vertical list whose span count is the least common
 * multiple of the blocks' column counts, so a linear block's item takes a whole row and a grid
 * block's item one of its columns. The DelegateAdapter built on it tells it the blocks.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    private DelegateAdapter mDelegate;

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = mDelegate == null ? null : mDelegate.findLayoutHelper(position);
                return getSpanCount() / columns(helper);
            }
        });
    }

    void setDelegate(DelegateAdapter delegate) {
        mDelegate = delegate;
    }

    /**
     * Called by the DelegateAdapter whenever its blocks change.
     */
    void onLayoutHelpersChanged(Iterable<LayoutHelper> helpers) {
        int lcm = 1;
        for (LayoutHelper helper : helpers) {
            int columns = columns(helper);
            lcm = lcm / gcd(lcm, columns) * columns;
        }
        if (lcm != getSpanCount()) {
            setSpanCount(lcm);
        }
    }

    private static int columns(LayoutHelper helper) {
        return helper instanceof GridLayoutHelper ? ((GridLayoutHelper) helper).getSpanCount() : 1;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
