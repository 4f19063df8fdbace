/*
 * Binds the views of a sell-store screen to SellStoreFragment fields and sends clicks from three
 * of them to its onClick. The constructor looks up each view by id in source and casts it to the
 * field's type. The three clickable views are also kept in this object so that unbind can detach
 * their listeners. unbind undoes the work once: it nulls every bound field on the fragment, drops
 * the click listeners, and makes any later call fail.
 */
package com.norlemex.estore.module.fragment.sellstore;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class SellStoreFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private SellStoreFragment target;

  /**
   * Holds the tv_submit view so unbind can remove its click listener.
   */
  private View view7f090340;

  /**
   * Holds the tv_qq view so unbind can remove its click listener.
   */
  private View view7f090314;

  /**
   * Holds the tv_phone view so unbind can remove its click listener.
   */
  private View view7f090308;

  @UiThread
  public SellStoreFragment_ViewBinding(final SellStoreFragment target, View source) {
    this.target = target;

    View view;
    // If a view is missing from source or has another type, this fails with an
    // IllegalStateException whose message uses the quoted field text, so a layout change shows up
    // at bind time.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
    target.tvNumShop = Utils.findRequiredViewAsType(source, R.id.tv_num_shop, "field 'tvNumShop'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is found untyped first because it is both stored in a field and given a listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090340 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one was handled,
    // so one quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share the fragment's single onClick, which has to tell them
        // apart by v's id.
        target.onClick(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view7f090308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellStoreFragment target = this.target;
    // A second unbind stops here instead of reaching the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvHead = null;
    target.ivDesc = null;
    target.tvNumShop = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.tvDesc = null;
    target.tvQq = null;
    target.tvPhone = null;
    target.viewHead = null;
    target.ivBottom = null;
    target.tvTitle = null;
    target.tbToolbar = null;
    target.scrollView = null;
    target.flToolbar = null;

    // The listeners capture the fragment, so clearing them stops these views from keeping it
    // reachable after unbind.
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f090308.setOnClickListener(null);
    view7f090308 = null;
  }
}
