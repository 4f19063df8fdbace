package com.norlemex.estore.module.helpcenter;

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

public class RechargeWithdrawActivity_ViewBinding implements Unbinder {
  private RechargeWithdrawActivity target;

  private View ivLeftBackView;

  private View llRechargeWithdraw1View;

  private View llRechargeWithdraw2View;

  private View llRechargeWithdraw3View;

  private View tvPhoneNumView;

  @UiThread
  public RechargeWithdrawActivity_ViewBinding(RechargeWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeWithdrawActivity_ViewBinding(final RechargeWithdrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_withdraw1, "field 'llRechargeWithdraw1' and method 'onViewClicked'");
    target.llRechargeWithdraw1 = Utils.castView(view, R.id.ll_recharge_withdraw1, "field 'llRechargeWithdraw1'", LinearLayout.class);
    llRechargeWithdraw1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_withdraw2, "field 'llRechargeWithdraw2' and method 'onViewClicked'");
    target.llRechargeWithdraw2 = Utils.castView(view, R.id.ll_recharge_withdraw2, "field 'llRechargeWithdraw2'", LinearLayout.class);
    llRechargeWithdraw2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_withdraw3, "field 'llRechargeWithdraw3' and method 'onViewClicked'");
    target.llRechargeWithdraw3 = Utils.castView(view, R.id.ll_recharge_withdraw3, "field 'llRechargeWithdraw3'", LinearLayout.class);
    llRechargeWithdraw3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num' and method 'onViewClicked'");
    target.tv_phone_num = Utils.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    tvPhoneNumView = view;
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
    RechargeWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.llRechargeWithdraw1 = null;
    target.llRechargeWithdraw2 = null;
    target.llRechargeWithdraw3 = null;
    target.tv_phone_num = null;

    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    llRechargeWithdraw1View.setOnClickListener(null);
    llRechargeWithdraw1View = null;
    llRechargeWithdraw2View.setOnClickListener(null);
    llRechargeWithdraw2View = null;
    llRechargeWithdraw3View.setOnClickListener(null);
    llRechargeWithdraw3View = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
  }
}
