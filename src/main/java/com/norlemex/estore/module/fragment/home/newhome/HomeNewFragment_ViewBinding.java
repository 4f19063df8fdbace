/*
 * Connects HomeNewFragment's view fields to views in its layout and sends clicks on the search and
 * customer views to startAc. The constructor looks up each view by id and fails with a message
 * naming the field if the view is missing or has the wrong type. It also keeps the two clickable
 * views so their listeners can be removed later. unbind may run once: it clears the target, nulls
 * every bound field and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.norlemex.estore.module.fragment.home.newhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f09032a;

  private View view7f0902c0;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'startAc'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f09032a = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // handled the first, so a rapid double tap calls startAc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAc(p0);
      }
    });
    target.llHeadSearch = Utils.findRequiredViewAsType(source, R.id.ll_head_search, "field 'llHeadSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'startAc'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAc(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment target = this.target;
    // The target reference doubles as the bound flag; clearing it first makes any repeated call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvSearch = null;
    target.llHeadSearch = null;
    target.tvCustomer = null;
    target.rvList = null;
    target.refreshLayout = null;

    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
