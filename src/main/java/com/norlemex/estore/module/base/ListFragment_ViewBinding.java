/*
 * Binds a ListFragment's RecyclerView, error FrameLayout and SwipeRefreshLayout from a
 * caller-supplied root view, since there is no superclass binding and no decor-view constructor.
 * unbind nulls the stored target before clearing the three fields, so a second call throws
 * IllegalStateException.
 */
package com.norlemex.estore.module.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class ListFragment_ViewBinding implements Unbinder {
    private ListFragment target;

    @UiThread
    public ListFragment_ViewBinding(ListFragment target, View source) {
        this.target = target;
        // Throws if rv_list is missing from source or is not a RecyclerView; the same holds for
        // the next two lookups.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mFlErrorContent = Utils.findRequiredViewAsType(source, R.id.fl_error_content, "field 'mFlErrorContent'", FrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Overriding subclasses must call this, or the fields above stay bound.
     */
    @CallSuper
    @Override
    public void unbind() {
        ListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRvList = null;
            target.mFlErrorContent = null;
            target.mSwipeRefreshLayout = null;
        }
    }
}
