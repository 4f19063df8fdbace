/*
 * Connects PaymentCashActivity's fields to the views in its layout and routes four of those views'
 * clicks to onViewClicked. The constructor runs once against a root view, and unbind clears every
 * field and listener again, so the binding is used once and released once. The base class binds
 * and unbinds the toolbar views around this work.
 */
package com.norlemex.estore.module.mine.paymentcash;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class PaymentCashActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private PaymentCashActivity target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners.
   */
  private View view7f090299;

  private View view7f090303;

  private View view7f090318;

  private View view7f09014a;

  @UiThread
  public PaymentCashActivity_ViewBinding(PaymentCashActivity target) {
    // With no root given, the window's decor view is used, so the layout must already be set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCashActivity_ViewBinding(final PaymentCashActivity target, View source) {
    // The base class binds the toolbar views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text names the
    // field and method involved in that error.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f090299 = view;
    // A DebouncingOnClickListener drops taps that follow too quickly, so a double tap on pay opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCashDeposit = Utils.findRequiredViewAsType(source, R.id.tv_cash_deposit, "field 'tvCashDeposit'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The same lookup, cast and listener steps are repeated for the recharge, pay and
    // balance-detail views.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.cbUserArg = Utils.findRequiredViewAsType(source, R.id.cb_user_arg, "field 'cbUserArg'", CheckBox.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_balance_detail, "field 'll_balance_detail' and method 'onViewClicked'");
    target.ll_balance_detail = Utils.castView(view, R.id.ll_balance_detail, "field 'll_balance_detail'", LinearLayout.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCashActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.line = null;
    target.tvTotalPrice = null;
    target.tvCashDeposit = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.llContent = null;
    target.cbUserArg = null;
    target.llAgreement = null;
    target.tvActualPay = null;
    target.tvPay = null;
    target.llBottom = null;
    target.ll_balance_detail = null;

    // Removing the listeners stops a later click from reaching an activity whose fields are
    // already null.
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;

    // The toolbar bindings are released last, after this class's own bindings.
    super.unbind();
  }
}
