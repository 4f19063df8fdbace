/*
 * Connects the withdraw screen's views to fields of withdrawActivity and sends clicks from six of
 * them to the activity's single onViewClicked(View) handler. The constructor looks up each view
 * under source by id, casts it to the declared type, and stores it on the target. Each clickable
 * view is also kept in a private field, so unbind can detach its listener later. unbind clears
 * every bound field and listener and works once; a second call throws IllegalStateException.
 */
package com.norlemex.estore.module.mine.withdraw;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class withdrawActivity_ViewBinding implements Unbinder {
  private withdrawActivity target;

  private View view2131231159;

  private View view2131231208;

  private View view2131231026;

  private View view2131231379;

  private View view2131231132;

  private View view2131231341;

  /**
   * Uses the activity's decor view as the root, so each lookup searches the whole window, toolbar
   * included.
   */
  @UiThread
  public withdrawActivity_ViewBinding(withdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws when the id is not under source, so a layout
   * that lacks any of these thirteen ids fails here, not later with a NullPointerException.
   */
  @UiThread
  public withdrawActivity_ViewBinding(final withdrawActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method only for the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back' and method 'onViewClicked'");
    target.iv_left_back = Utils.castView(view, R.id.iv_left_back, "field 'iv_left_back'", ImageView.class);
    // This reference is the only way unbind can reach the view to remove its listener.
    view2131231159 = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap on a view reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share one handler, which must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step; it is used for views that get
    // no listener.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon' and method 'onViewClicked'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_bank_card, "field 'llAddBankCard' and method 'onViewClicked'");
    target.llAddBankCard = Utils.castView(view, R.id.ll_add_bank_card, "field 'llAddBankCard'", LinearLayout.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_bankcard, "field 'llMyBankcard' and method 'onViewClicked'");
    target.llMyBankcard = Utils.castView(view, R.id.ll_my_bankcard, "field 'llMyBankcard'", LinearLayout.class);
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These bank and balance views are display-only, so they are bound without a listener and have
    // no field to keep.
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvTailNum = Utils.findRequiredViewAsType(source, R.id.tv_tail_num, "field 'tvTailNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
  }

  /**
   * Callers that override unbind must call this version, or the bindings and listeners stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    withdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so a repeated call fails at the check above.
    this.target = null;

    target.iv_left_back = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.llAddBankCard = null;
    target.llMyBankcard = null;
    target.tvWithdraw = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvTailNum = null;
    target.tvBalance = null;
    target.tvAllWithdraw = null;
    target.etWithdrawMoney = null;
    target.cbProtocol = null;

    // Removing each listener drops the anonymous class, and with it the reference to the activity
    // that each view would otherwise keep.
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
  }
}
