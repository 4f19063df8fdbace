/*
 * Looks up BuyStoreOrderActivity's five bound views under a source view, wires the back arrow and
 * the title to onViewClicked, and clears everything in unbind. It implements Unbinder directly, so
 * unbind has no super call, and any subclass that overrides unbind must call this one, as
 * @CallSuper marks.
 */
package com.norlemex.estore.module.mine.buystoreorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norlemex.estore.R;

public class BuyStoreOrderActivity_ViewBinding implements Unbinder {
  private BuyStoreOrderActivity target;

  private View leftBackView;
  private View topTitleView;

  @UiThread
  public BuyStoreOrderActivity_ViewBinding(BuyStoreOrderActivity target) {
    // With no source given, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyStoreOrderActivity_ViewBinding(final BuyStoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once, then cast to ImageView and kept in leftBackView so unbind can
    // remove its listener; the message names the field and the method for the error raised if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked tells the back arrow from the title by
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    topTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
    target.vpBuyOrder = Utils.findRequiredViewAsType(source, R.id.vp_buy_order, "field 'vpBuyOrder'", ViewPager.class);
    target.lvOrderType = Utils.findRequiredViewAsType(source, R.id.lv_order_type, "field 'lvOrderType'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStoreOrderActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.slTab = null;
    target.vpBuyOrder = null;
    target.lvOrderType = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    topTitleView.setOnClickListener(null);
    topTitleView = null;
  }
}
