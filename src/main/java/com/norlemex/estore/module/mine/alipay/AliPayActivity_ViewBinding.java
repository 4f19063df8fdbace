/*
 * Connects AliPayActivity's fields to views from the layout and sends clicks on the date and
 * submit views to onViewClicked, after the toolbar base binding has run. The one-argument
 * constructor looks up views in the window's decor view. unbind reverses the work: it clears the
 * fields and the click listeners, then calls the base unbind.
 */
package com.norlemex.estore.module.mine.alipay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class AliPayActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private AliPayActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the submit view
   * below.
   */
  private View tvSelectTimeView;

  private View tvSubmitView;

  @UiThread
  public AliPayActivity_ViewBinding(AliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayActivity_ViewBinding(final AliPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    // The debouncing listener ignores rapid repeat clicks, which limits duplicate submits on top
    // of disabling the submit view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields get no listeners, so a typed lookup is all they need.
    target.etRechargeNum = Utils.findRequiredViewAsType(source, R.id.et_recharge_num, "field 'etRechargeNum'", EditText.class);
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'etAliName'", EditText.class);
    target.etDealNum = Utils.findRequiredViewAsType(source, R.id.et_deal_num, "field 'etDealNum'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    AliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above with IllegalStateException.
    this.target = null;

    target.tvSelectTime = null;
    target.tvSubmit = null;
    target.etRechargeNum = null;
    target.etAliName = null;
    target.etDealNum = null;
    target.etRemark = null;

    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
