/*
 * ButterKnife binding for SetRealNameActivity: the constructor finds four views by id in a source
 * view, assigns them to the activity's fields and sends save-button clicks to onViewClicked.
 * unbind undoes this and then releases the parent binding.
 */
package com.norlemex.estore.module.mine.setrealname;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class SetRealNameActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SetRealNameActivity target;

  /**
   * Kept so unbind can remove the click listener from the save view.
   */
  private View view7f090328;

  @UiThread
  public SetRealNameActivity_ViewBinding(SetRealNameActivity target) {
    // With no explicit source view, the activity window's decor view is searched, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRealNameActivity_ViewBinding(final SetRealNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090328 = view;
    // The debouncing listener drops quick repeat taps before calling onViewClicked with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdentityId = Utils.findRequiredViewAsType(source, R.id.et_identity_id, "field 'etIdentityId'", EditText.class);
    target.llHintMsg = Utils.findRequiredViewAsType(source, R.id.ll_hint_msg, "field 'llHintMsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetRealNameActivity target = this.target;
    // A second unbind throws because target is already null. Otherwise the fields are nulled and
    // the save listener removed before the parent binding is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSave = null;
    target.etIdentityId = null;
    target.llHintMsg = null;

    view7f090328.setOnClickListener(null);
    view7f090328 = null;

    super.unbind();
  }
}
