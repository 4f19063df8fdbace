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

public class ChargeExplainActivity_ViewBinding implements Unbinder {
  private ChargeExplainActivity target;

  private View ivLeftBackView;

  private View llChargeExplain1View;

  private View llChargeExplain2View;

  private View tvPhoneNumView;

  @UiThread
  public ChargeExplainActivity_ViewBinding(ChargeExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeExplainActivity_ViewBinding(final ChargeExplainActivity target, View source) {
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
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_charge_explain1, "field 'llChargeExplain1' and method 'onViewClicked'");
    target.llChargeExplain1 = Utils.castView(view, R.id.ll_charge_explain1, "field 'llChargeExplain1'", LinearLayout.class);
    llChargeExplain1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_explain2, "field 'llChargeExplain2' and method 'onViewClicked'");
    target.llChargeExplain2 = Utils.castView(view, R.id.ll_charge_explain2, "field 'llChargeExplain2'", LinearLayout.class);
    llChargeExplain2View = view;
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
    ChargeExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.tvRightTitle = null;
    target.llChargeExplain1 = null;
    target.llChargeExplain2 = null;
    target.tv_phone_num = null;

    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    llChargeExplain1View.setOnClickListener(null);
    llChargeExplain1View = null;
    llChargeExplain2View.setOnClickListener(null);
    llChargeExplain2View = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
  }
}
