/*
 * Binds the activity's views by id and wires the back and pay views to onViewClicked through
 * debouncing click listeners. Views are looked up under the given root, and a required id that is
 * missing or of the wrong type makes the lookup throw. unbind may run only once: it clears the
 * activity's view fields, detaches both click listeners and drops the references kept for that
 * purpose.
 */
package com.norlemex.estore.module.affirmreceiving;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class AffirmReceivingActivity_ViewBinding implements Unbinder {
  private AffirmReceivingActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131296520;

  /**
   * Kept only so unbind can remove the pay view's click listener.
   */
  private View view2131297027;

  @UiThread
  public AffirmReceivingActivity_ViewBinding(AffirmReceivingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmReceivingActivity_ViewBinding(final AffirmReceivingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297027 = view;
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
    AffirmReceivingActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvTopTitle = null;
    target.etPassword = null;
    target.cbPassword = null;
    target.tvPay = null;

    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
  }
}
