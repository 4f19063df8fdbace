/*
 * Connects ResetPayPasswordActivity's fields and click handler to the views in its layout.
 * Construction looks up each view by id under a root view and stores it in the matching field. It
 * also attaches a click listener to the get-code and complete views that forwards to
 * onViewClicked. unbind reverses this: it clears the fields, detaches both listeners, then lets
 * the toolbar base binding clear its part. An instance can be unbound only once.
 */
package com.norlemex.estore.module.mine.resetpaypassword;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class ResetPayPasswordActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ResetPayPasswordActivity target;

  private View view7f0902d0;

  private View view7f0902b5;

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(ResetPayPasswordActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(final ResetPayPasswordActivity target, View source) {
    // The toolbar base binding binds the base class's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type, so layout and fields must agree.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // The clickable views are kept in fields so unbind can remove their listeners.
    view7f0902d0 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVerification = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'rlVerification'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.cbContirmPassword = Utils.findRequiredViewAsType(source, R.id.cb_contirm_password, "field 'cbContirmPassword'", CheckBox.class);
    target.rlConfirmPassword = Utils.findRequiredViewAsType(source, R.id.rl_confirm_password, "field 'rlConfirmPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPayPasswordActivity target = this.target;
    // target is cleared below, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.etVerification = null;
    target.tvGetCode = null;
    target.rlVerification = null;
    target.etPassword = null;
    target.cbPassword = null;
    target.rlPassword = null;
    target.etConfirmPassword = null;
    target.cbContirmPassword = null;
    target.rlConfirmPassword = null;
    target.tvComplete = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;

    // Base class bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
