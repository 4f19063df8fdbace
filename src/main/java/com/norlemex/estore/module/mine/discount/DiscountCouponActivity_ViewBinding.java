/*
 * Binds DiscountCouponActivity's three view fields by id and clears them on unbind. The superclass
 * binding handles the toolbar base's views, so the constructor calls super first and unbind calls
 * super last.
 */
package com.norlemex.estore.module.mine.discount;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class DiscountCouponActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private DiscountCouponActivity target;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if a view is missing or has the wrong type. vToolbar is bound as a plain View with no
    // type check.
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
    target.vpDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.vp_discount_coupon, "field 'vpDiscountCoupon'", ViewPager.class);
    target.vToolbar = Utils.findRequiredView(source, R.id.v_toolbar, "field 'vToolbar'");
  }

  @Override
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slTab = null;
    target.vpDiscountCoupon = null;
    target.vToolbar = null;

    super.unbind();
  }
}
