package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's GridLayoutHelper (vlayout is served only for the support library): the
 * block's items fill rows of spanCount equal columns.
 */
public class GridLayoutHelper extends LayoutHelper {
    private final int mSpanCount;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
