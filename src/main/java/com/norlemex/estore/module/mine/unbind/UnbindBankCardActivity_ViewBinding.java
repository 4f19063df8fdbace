/*
 * Connects UnbindBankCardActivity's fields and click handler to views found under a root view. The
 * constructor looks up each id, casts it to the field's type and assigns it. For the back arrow
 * and the title it also installs a debouncing click listener that forwards to onViewClicked, and
 * it keeps those two views in fields. unbind later clears the activity's view fields and removes
 * those listeners. A second call to unbind throws, because target is already null by then.
 */
package com.norlemex.estore.module.mine.unbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.view.customview.PayPwdEditText;

public class UnbindBankCardActivity_ViewBinding implements Unbinder {
  private UnbindBankCardActivity target;

  private View view2131296520;

  private View view2131297102;

  @UiThread
  public UnbindBankCardActivity_ViewBinding(UnbindBankCardActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindBankCardActivity_ViewBinding(final UnbindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message includes the
    // description string given here.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    // Kept so that unbind can detach the listener from this exact view.
    view2131296520 = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so onViewClicked
    // runs once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with the cast and fails the same way when the id
    // is missing or the view has the wrong type.
    target.ppePwd = Utils.findRequiredViewAsType(source, R.id.ppe_pwd, "field 'ppePwd'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindBankCardActivity target = this.target;
    // Setting target to null right after this check is what makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.ppePwd = null;
    target.tvTopTitle = null;
    target.ivRightIcon = null;
    target.tvRightTitle = null;

    // Removing the listeners breaks their hold on the activity, whose onViewClicked they captured.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
  }
}
