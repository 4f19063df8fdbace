/*
 * Binds a ListActivity's RecyclerView, error FrameLayout and SwipeRefreshLayout after passing the
 * target and root view to the ToolbarActivity_ViewBinding constructor. The one-argument
 * constructor searches the window's decor view. unbind nulls its own target reference first, so a
 * second call throws IllegalStateException, then clears the three fields and lets the superclass
 * unbind.
 */
package com.norlemex.estore.module.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class ListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private ListActivity target;

    @UiThread
    public ListActivity_ViewBinding(ListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListActivity_ViewBinding(ListActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class; the quoted text names the field in that error.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mFlErrorContent = Utils.findRequiredViewAsType(source, R.id.fl_error_content, "field 'mFlErrorContent'", FrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    public void unbind() {
        ListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRvList = null;
            target.mFlErrorContent = null;
            target.mSwipeRefreshLayout = null;
            super.unbind();
        }
    }
}
