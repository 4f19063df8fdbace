/*
 * Binds ReplaceInductedActivity's four text fields and its submit button to views looked up under
 * a source view, then undoes this in unbind. The parent binding handles the toolbar part first
 * through super, and unbind clears this class's own references before calling super.unbind last.
 */
package com.norlemex.estore.module.home.replaceinducted;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class ReplaceInductedActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ReplaceInductedActivity target;

  private View viewSubmit;

  @UiThread
  public ReplaceInductedActivity_ViewBinding(ReplaceInductedActivity target) {
    // Without an explicit source, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceInductedActivity_ViewBinding(final ReplaceInductedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etNeeds = Utils.findRequiredViewAsType(source, R.id.et_needs, "field 'etNeeds'", EditText.class);
    // The submit view is kept in a field only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceInductedActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etQq = null;
    target.etNeeds = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
