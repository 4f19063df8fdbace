/*
 * Butter Knife binding that finds each required view in ReserveSellerActivity's layout, stores it
 * in the activity's fields, and routes the agreement link and the submit button to the activity's
 * onClick through debounced listeners. unbind undoes all of this and may run only once: it clears
 * target first and throws on a second call.
 */
package com.norlemex.estore.module.home.reserveseller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class ReserveSellerActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ReserveSellerActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity's own tvAgreenPro field is cleared
   * separately.
   */
  private View tvAgreenProView;

  /**
   * The submit button has no field on the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View tvSubmitView;

  @UiThread
  public ReserveSellerActivity_ViewBinding(ReserveSellerActivity target) {
    // The activity form uses the window's decor view as root, so every id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveSellerActivity_ViewBinding(final ReserveSellerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another view type, and the quoted
    // text names the field in that error.
    target.tvTranProcessTitle = Utils.findRequiredViewAsType(source, R.id.tv_tran_process_title, "field 'tvTranProcessTitle'", TextView.class);
    target.tvTran1 = Utils.findRequiredViewAsType(source, R.id.tv_tran_1, "field 'tvTran1'", TextView.class);
    target.tvTran2 = Utils.findRequiredViewAsType(source, R.id.tv_tran_2, "field 'tvTran2'", TextView.class);
    target.tvTran3 = Utils.findRequiredViewAsType(source, R.id.tv_tran_3, "field 'tvTran3'", TextView.class);
    target.viewGap1 = Utils.findRequiredView(source, R.id.view_gap_1, "field 'viewGap1'");
    target.tvTranProcessDetails = Utils.findRequiredViewAsType(source, R.id.tv_tran_process_details, "field 'tvTranProcessDetails'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cbAgreen = Utils.findRequiredViewAsType(source, R.id.cb_agreen, "field 'cbAgreen'", CheckBox.class);
    target.tvAgreen = Utils.findRequiredViewAsType(source, R.id.tv_agreen, "field 'tvAgreen'", TextView.class);
    // Found as a plain View first so the same reference can be cast into tvAgreenPro and also keep
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_agreen_pro, "field 'tvAgreenPro' and method 'onClick'");
    target.tvAgreenPro = Utils.castView(view, R.id.tv_agreen_pro, "field 'tvAgreenPro'", TextView.class);
    tvAgreenProView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap doesn't call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTmailPayHint = Utils.findRequiredViewAsType(source, R.id.tv_tmail_pay_hint, "field 'tvTmailPayHint'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Both buttons route to the same onClick, which has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveSellerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else is what lets a second unbind be detected on entry.
    this.target = null;

    target.tvTranProcessTitle = null;
    target.tvTran1 = null;
    target.tvTran2 = null;
    target.tvTran3 = null;
    target.viewGap1 = null;
    target.tvTranProcessDetails = null;
    target.tvTime = null;
    target.cbAgreen = null;
    target.tvAgreen = null;
    target.tvAgreenPro = null;
    target.tvMoney = null;
    target.tvTmailPayHint = null;
    target.rvList = null;

    tvAgreenProView.setOnClickListener(null);
    tvAgreenProView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The parent binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
