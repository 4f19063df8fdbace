/*
 * Connects a ListNewFragment to its layout: the constructor finds the list, the error container
 * and the refresh layout by id in the source view and assigns them to the fragment's fields, and
 * unbind sets those same fields back to null.
 */
package com.norlemex.estore.module.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListNewFragment_ViewBinding implements Unbinder {
    private ListNewFragment target;

    @UiThread
    public ListNewFragment_ViewBinding(ListNewFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mFlErrorContent = Utils.findRequiredViewAsType(source, R.id.fl_error_content, "field 'mFlErrorContent'", FrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListNewFragment target = this.target;
        // Unbinding works only once: a second call finds target already cleared and throws, so
        // callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mFlErrorContent = null;
        target.mSwipeRefreshLayout = null;
    }
}
