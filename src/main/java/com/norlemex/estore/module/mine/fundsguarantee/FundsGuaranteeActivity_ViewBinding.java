/*
 * Binds the funds-guarantee screen's views into the activity's fields, and sends clicks on six of
 * them to the activity's single onViewClicked(View) handler. The constructor looks up every view
 * in the source tree with Butter Knife's Utils. That helper throws if an id is missing or the view
 * has the wrong type, so a layout change that drops or retypes any of these views fails at bind
 * time. Each clickable view is also kept in a private field so unbind can detach its listener.
 * Binding and unbinding pair with the superclass: the toolbar bindings are set up first and
 * released last.
 */
package com.norlemex.estore.module.mine.fundsguarantee;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class FundsGuaranteeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private FundsGuaranteeActivity target;

  /**
   * Each of the six View fields keeps one clickable view so that unbind can remove its listener
   * after the target's fields are cleared.
   */
  private View view2131297496;

  private View view2131297627;

  private View view2131297585;

  private View view2131297777;

  private View view2131297572;

  private View view2131297592;

  @UiThread
  public FundsGuaranteeActivity_ViewBinding(FundsGuaranteeActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content,
    // including the toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundsGuaranteeActivity_ViewBinding(final FundsGuaranteeActivity target, View source) {
    // Runs first so the toolbar views inherited from ToolbarActivity are bound before this
    // screen's own views.
    super(target, source);

    this.target = target;

    View view;
    // The string names the field only for the exception message thrown when the id is absent or
    // the view is not an EditText.
    target.etGuaranteeNum = Utils.findRequiredViewAsType(source, R.id.et_guarantee_num, "field 'etGuaranteeNum'", EditText.class);
    target.tvGuaranteedService = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_service, "field 'tvGuaranteedService'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // Clickable views take two steps, a find and then a cast, because the same View object is
    // needed both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view2131297592 = view;
    // Butter Knife's debouncing listener ignores a click that arrives right after another one,
    // which guards against double submits, for example on the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler, so the activity must tell them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.cbUserArg = Utils.findRequiredViewAsType(source, R.id.cb_user_arg, "field 'cbUserArg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vouchers, "field 'llVouchers' and method 'onViewClicked'");
    target.llVouchers = Utils.castView(view, R.id.ll_vouchers, "field 'llVouchers'", LinearLayout.class);
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount_coupon, "field 'llDiscountCoupon' and method 'onViewClicked'");
    target.llDiscountCoupon = Utils.castView(view, R.id.ll_discount_coupon, "field 'llDiscountCoupon'", LinearLayout.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_payment_money = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'tv_payment_money'", TextView.class);
  }

  @Override
  public void unbind() {
    FundsGuaranteeActivity target = this.target;
    // A second unbind call, or one after the bindings were cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer holds view references once unbinding
    // is done.
    target.etGuaranteeNum = null;
    target.tvGuaranteedService = null;
    target.tvVoucher = null;
    target.tvCoupon = null;
    target.tvRecharge = null;
    target.llContent = null;
    target.cbUserArg = null;
    target.tvAgreement = null;
    target.llAgreement = null;
    target.tvPay = null;
    target.llBottom = null;
    target.tvOrderPrice = null;
    target.llVouchers = null;
    target.llDiscountCoupon = null;
    target.llBalance = null;
    target.tv_balance = null;
    target.tv_payment_money = null;

    // The anonymous listeners capture target, so detaching them drops each view's reference back
    // to the activity.
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297572.setOnClickListener(null);
    view2131297572 = null;

    // The superclass is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
