/*
 * Binds DialogRechargeTimeFragment to its layout. The constructor fills the three wheel fields and
 * the two text fields from source, and wires tv_cancel and tv_confirm to the fragment's
 * onViewClicked through debouncing click listeners. unbind clears every field it set, detaches
 * both listeners and throws if called a second time.
 */
package com.norlemex.estore.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.norlemex.estore.R;

public class DialogRechargeTimeFragment_ViewBinding implements Unbinder {
  private DialogRechargeTimeFragment target;

  /**
   * Only the two clickable views are kept, because unbind needs them to remove their listeners; no
   * listener is set on the wheels here.
   */
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public DialogRechargeTimeFragment_ViewBinding(final DialogRechargeTimeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It fails with an error naming the
    // field when the id is missing or the view is of another type.
    target.wheelview1 = Utils.findRequiredViewAsType(source, R.id.wheelview1, "field 'wheelview1'", WheelView.class);
    target.wheelview2 = Utils.findRequiredViewAsType(source, R.id.wheelview2, "field 'wheelview2'", WheelView.class);
    target.wheelview3 = Utils.findRequiredViewAsType(source, R.id.wheelview3, "field 'wheelview3'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener swallows a repeat click that arrives before the previous one is
    // handled, so one quick double tap on confirm does not post the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRechargeTimeFragment target = this.target;
    // target is cleared before everything else, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to the bound views.
    target.wheelview1 = null;
    target.wheelview2 = null;
    target.wheelview3 = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
