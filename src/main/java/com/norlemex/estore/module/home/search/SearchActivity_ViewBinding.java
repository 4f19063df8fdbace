/*
 * Connects SearchActivity's views to its fields and click handler. The constructor looks up each
 * id in the source view, failing if one is missing or has the wrong type, and stores it in the
 * activity's field. For the four clickable ids it installs a debouncing listener that forwards to
 * target.click. unbind reverses this once: it nulls the fields, detaches the listeners and refuses
 * a second call.
 */
package com.norlemex.estore.module.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.norlemex.estore.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvTypeStoreView;
  private View tvCacelSearchView;
  private View ivClearStringView;
  private View tvClearHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a failed lookup reports what was required.
    view = Utils.findRequiredView(source, R.id.tv_type_store, "field 'tvTypeStore' and method 'click'");
    target.tvTypeStore = Utils.castView(view, R.id.tv_type_store, "field 'tvTypeStore'", TextView.class);
    tvTypeStoreView = view;
    // The debouncing listener drops rapid repeat taps before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cacel_search, "field 'tvCacelSearch' and method 'click'");
    target.tvCacelSearch = Utils.castView(view, R.id.tv_cacel_search, "field 'tvCacelSearch'", TextView.class);
    tvCacelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_string, "field 'ivClearString' and method 'click'");
    target.ivClearString = Utils.castView(view, R.id.iv_clear_string, "field 'ivClearString'", ImageView.class);
    ivClearStringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // tv_clear_history has no field; only the view is kept, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'click'");
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeStore = null;
    target.etSearch = null;
    target.tvCacelSearch = null;
    target.tvHistory = null;
    target.ivClearString = null;
    target.flexBox = null;
    target.viewHead = null;
    target.rvList = null;

    // Removing the listeners stops the views from calling into the activity.
    tvTypeStoreView.setOnClickListener(null);
    tvTypeStoreView = null;
    tvCacelSearchView.setOnClickListener(null);
    tvCacelSearchView = null;
    ivClearStringView.setOnClickListener(null);
    ivClearStringView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
  }
}
