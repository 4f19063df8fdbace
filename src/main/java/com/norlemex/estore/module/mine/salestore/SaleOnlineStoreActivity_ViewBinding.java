/*
 * Binds `SaleOnlineStoreActivity`'s three view fields from a source view after the
 * `ToolbarActivity_ViewBinding` constructor has run on the same target and source, and clears them
 * again on unbind.
 */
package com.norlemex.estore.module.mine.salestore;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class SaleOnlineStoreActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SaleOnlineStoreActivity target;

  @UiThread
  public SaleOnlineStoreActivity_ViewBinding(SaleOnlineStoreActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOnlineStoreActivity_ViewBinding(SaleOnlineStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` looks up the id and casts the view, throwing if it is absent or of
    // the wrong type; the string names the field in that error.
    target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
    target.vpDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.vp_discount_coupon, "field 'vpDiscountCoupon'", ViewPager.class);
    target.v_toolbar = Utils.findRequiredView(source, R.id.v_toolbar, "field 'v_toolbar'");
  }

  @Override
  public void unbind() {
    SaleOnlineStoreActivity target = this.target;
    // A second unbind throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slTab = null;
    target.vpDiscountCoupon = null;
    target.v_toolbar = null;

    // The parent's `unbind` runs last, after this class's own fields are released.
    super.unbind();
  }
}
