/*
 * Binds the activity's annotated fields to views found under a root view and routes clicks on nine
 * of them to onViewClicked. The constructor must run after the layout is set, because each lookup
 * throws if its id is missing or the view has the wrong type. unbind reverses everything. It nulls
 * the activity's fields, detaches the click listeners, and can run only once per binding.
 */
package com.norlemex.estore.module.mine.myfund;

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

public class MyFundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind is detected.
   */
  private MyFundActivity target;

  /**
   * Only clickable views get a field here, so that unbind can remove their listeners; display-only
   * views need none.
   */
  private View ivLeftBackView;

  private View tvFundDetailView;

  private View llHowView;

  private View tvRechargeView;

  private View tvWithdrawView;

  private View tvVoucherDetaillView;

  private View llDiscountCouponView;

  private View ivFundSwitchView;

  private View tvCallPhoneView;

  @UiThread
  public MyFundActivity_ViewBinding(MyFundActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFundActivity_ViewBinding(final MyFundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if tv_top_title is absent or is not a TextView,
    // rather than failing later when the field is used.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // A clickable view is looked up untyped and then cast, so the same View object can be stored
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    // Debouncing drops repeated taps that arrive before the first one is handled. Every clickable
    // view forwards to the single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'tvTotalAssets'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fund_detail, "field 'tvFundDetail' and method 'onViewClicked'");
    target.tvFundDetail = Utils.castView(view, R.id.tv_fund_detail, "field 'tvFundDetail'", TextView.class);
    tvFundDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_how, "field 'llHow' and method 'onViewClicked'");
    target.llHow = Utils.castView(view, R.id.ll_how, "field 'llHow'", LinearLayout.class);
    llHowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvYue, tvBalance, tvVoucher, tvDongjie and the later amount fields are bound for display
    // only and get no listener.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voucher_detaill, "field 'tvVoucherDetaill' and method 'onViewClicked'");
    target.tvVoucherDetaill = Utils.castView(view, R.id.tv_voucher_detaill, "field 'tvVoucherDetaill'", TextView.class);
    tvVoucherDetaillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_coupon, "field 'llDiscountCoupon' and method 'onViewClicked'");
    target.llDiscountCoupon = Utils.castView(view, R.id.ll_discount_coupon, "field 'llDiscountCoupon'", LinearLayout.class);
    llDiscountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fund_switch, "field 'ivFundSwitch' and method 'onViewClicked'");
    target.ivFundSwitch = Utils.castView(view, R.id.iv_fund_switch, "field 'ivFundSwitch'", ImageView.class);
    ivFundSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three amount fields are among those that maskAmounts and setAccountDetailData
    // overwrite.
    target.tvDongjie = Utils.findRequiredViewAsType(source, R.id.tv_dongjie, "field 'tvDongjie'", TextView.class);
    target.tvFrozenCapital = Utils.findRequiredViewAsType(source, R.id.tv_frozen_capital, "field 'tvFrozenCapital'", TextView.class);
    target.tvVoucherBalance = Utils.findRequiredViewAsType(source, R.id.tv_voucher_balance, "field 'tvVoucherBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFundActivity target = this.target;
    // Throws on a second call, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field on the activity is nulled, so any activity code that touches these views
    // after unbind meets null.
    target.tvTopTitle = null;
    target.ivLeftBack = null;
    target.tvTotalAssets = null;
    target.tvFundDetail = null;
    target.llHow = null;
    target.tvYue = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.tvWithdraw = null;
    target.tvVoucher = null;
    target.tvVoucherDetaill = null;
    target.llDiscountCoupon = null;
    target.ivFundSwitch = null;
    target.tvDongjie = null;
    target.tvFrozenCapital = null;
    target.tvVoucherBalance = null;
    target.tvCallPhone = null;

    // Removing each listener keeps the views from calling back into the activity once unbound; the
    // stored references are then dropped.
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    tvFundDetailView.setOnClickListener(null);
    tvFundDetailView = null;
    llHowView.setOnClickListener(null);
    llHowView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvVoucherDetaillView.setOnClickListener(null);
    tvVoucherDetaillView = null;
    llDiscountCouponView.setOnClickListener(null);
    llDiscountCouponView = null;
    ivFundSwitchView.setOnClickListener(null);
    ivFundSwitchView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
  }
}
