/*
 * Binds a ListNewActivity's RecyclerView, error FrameLayout and SmartRefreshLayout after passing
 * the target and root view to the ToolbarActivity_ViewBinding constructor. The one-argument
 * constructor searches the window's decor view. unbind nulls its own target reference first, so a
 * second call throws IllegalStateException, then clears the three fields and lets the superclass
 * unbind.
 */
package com.norlemex.estore.module.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListNewActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private ListNewActivity target;

    @UiThread
    public ListNewActivity_ViewBinding(ListNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListNewActivity_ViewBinding(ListNewActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mFlErrorContent = Utils.findRequiredViewAsType(source, R.id.fl_error_content, "field 'mFlErrorContent'", FrameLayout.class);
        // Uses R.id.refreshLayout and the SmartRefreshLayout type; a layout carrying only
        // srl_refresh makes this lookup throw.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    }

    public void unbind() {
        ListNewActivity target = this.target;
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
