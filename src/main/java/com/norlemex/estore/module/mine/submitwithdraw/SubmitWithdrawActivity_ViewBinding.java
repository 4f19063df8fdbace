/*
 * Binds the withdrawal result page's six views to SubmitWithdrawActivity fields and routes clicks
 * on the back arrow and the help icon to its onViewClicked. It implements Unbinder directly, so it
 * makes no parent call. unbind clears the fields and detaches both listeners, and may be called
 * only once.
 */
package com.norlemex.estore.module.mine.submitwithdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class SubmitWithdrawActivity_ViewBinding implements Unbinder {
  private SubmitWithdrawActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target fields are cleared.
   */
  private View view7f0801f3;

  private View view7f0801fc;

  @UiThread
  public SubmitWithdrawActivity_ViewBinding(SubmitWithdrawActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitWithdrawActivity_ViewBinding(final SubmitWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back' and method 'onViewClicked'");
    target.iv_left_back = Utils.castView(view, R.id.iv_left_back, "field 'iv_left_back'", ImageView.class);
    view7f0801f3 = view;
    // Debounces rapid repeat clicks and passes the clicked view through, so the handler tells the
    // two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon' and method 'onViewClicked'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_status, "field 'rvWithdrawStatus'", RecyclerView.class);
    target.tvBankMsg = Utils.findRequiredViewAsType(source, R.id.tv_bank_msg, "field 'tvBankMsg'", TextView.class);
    target.tvWithdrawMsg = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_msg, "field 'tvWithdrawMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitWithdrawActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left_back = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.rvWithdrawStatus = null;
    target.tvBankMsg = null;
    target.tvWithdrawMsg = null;

    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
