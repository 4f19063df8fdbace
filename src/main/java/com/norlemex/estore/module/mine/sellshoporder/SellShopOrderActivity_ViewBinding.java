/*
 * Binds SellShopOrderActivity's Butter Knife fields to views in its layout and sends clicks on the
 * back icon, title and help icon to onViewClicked. The constructor finds each view under a source
 * view and fails if an id is missing or the view has the wrong type. unbind later clears the
 * fields and detaches the listeners, and may run only once.
 */
package com.norlemex.estore.module.mine.sellshoporder;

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

public class SellShopOrderActivity_ViewBinding implements Unbinder {
  private SellShopOrderActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View leftBackView;
  private View topTitleView;
  private View rightIconView;

  @UiThread
  public SellShopOrderActivity_ViewBinding(SellShopOrderActivity target) {
    // With no source given, lookup starts from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellShopOrderActivity_ViewBinding(final SellShopOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    leftBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon' and method 'onViewClicked'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views need only fields, so each is found and cast in one call with no click
    // listener.
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
    target.vpSellOrder = Utils.findRequiredViewAsType(source, R.id.vp_sell_order, "field 'vpSellOrder'", ViewPager.class);
    target.lvOrderType = Utils.findRequiredViewAsType(source, R.id.lv_order_type, "field 'lvOrderType'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellShopOrderActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.slTab = null;
    target.vpSellOrder = null;
    target.lvOrderType = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
    topTitleView.setOnClickListener(null);
    topTitleView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
