/*
 * Connects the activity's fields and click handling to the views of its layout, and later detaches
 * them. The constructor first lets the toolbar base binding run, then looks up each required view
 * by id and casts it to the field's type. It gives the get-code and complete views debounced
 * listeners that call onViewClicked. unbind may run only once: it clears the fields, removes both
 * listeners, then hands over to the base unbind.
 */
package com.norlemex.estore.module.mine.resetloginpassword;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class ResetLoginPasswordActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ResetLoginPasswordActivity target;

  private View view7f0902d0;

  private View view7f0902b5;

  @UiThread
  public ResetLoginPasswordActivity_ViewBinding(ResetLoginPasswordActivity target) {
    // With no explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetLoginPasswordActivity_ViewBinding(final ResetLoginPasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    // The description names both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // The clickable views are kept in fields so that unbind can remove their listeners.
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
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
    ResetLoginPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.etVerification = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.cbPassword = null;
    target.tvComplete = null;

    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;

    super.unbind();
  }
}
