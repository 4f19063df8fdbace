/*
 * Finds the two payment rows in the activity's view tree, stores them in its fields and routes
 * clicks on both to onViewClicked. Work is split with ToolbarActivity_ViewBinding: its constructor
 * runs first and its unbind runs last. unbind clears the fields and listeners, and it may be
 * called only once.
 */
package com.norlemex.estore.module.mine.recharge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private RechargeActivity target;

  private View view2131296664;

  private View view2131296663;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the string names the field
    // and method for that failure message.
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    // The row is also kept in view2131296664 so that unbind can detach its listener after the
    // field has been cleared.
    view2131296664 = view;
    // The debouncing listener passes the tapped view along, which lets onViewClicked tell the two
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xianxia, "field 'llXianxia' and method 'onViewClicked'");
    target.llXianxia = Utils.castView(view, R.id.ll_xianxia, "field 'llXianxia'", LinearLayout.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llZhifubao = null;
    target.llXianxia = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;

    super.unbind();
  }
}
