/*
 * Binds BindBankCardActivity's form fields and click handler to the layout, on top of the toolbar
 * views bound by the superclass constructor. Each view is found by id in the given root and cast
 * to its declared type, failing on a missing or mismatched view. The bank field and the complete
 * button get debounced listeners that call onViewClicked. Both are kept in fields so unbind can
 * detach them. unbind clears this class's bindings first, then lets the superclass clear its own.
 */
package com.norlemex.estore.module.mine.bindcard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class BindBankCardActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private BindBankCardActivity target;

  private View view7f09009f;

  private View view7f0902b5;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    // The superclass binds the toolbar views before this class binds the form.
    super(target, source);

    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_identity_id = Utils.findRequiredViewAsType(source, R.id.tv_identity_id, "field 'tv_identity_id'", TextView.class);
    target.et_identity_id = Utils.findRequiredViewAsType(source, R.id.et_identity_id, "field 'et_identity_id'", EditText.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.et__bank_card = Utils.findRequiredViewAsType(source, R.id.et__bank_card, "field 'et__bank_card'", EditText.class);
    target.tv_belong_bank = Utils.findRequiredViewAsType(source, R.id.tv_belong_bank, "field 'tv_belong_bank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_belong_bank, "field 'et_belong_bank' and method 'onViewClicked'");
    // Casts to TextView to match the field; any other view class under this id would throw here.
    target.et_belong_bank = Utils.castView(view, R.id.et_belong_bank, "field 'et_belong_bank'", TextView.class);
    view7f09009f = view;
    // The debounced listener drops a click that arrives while an earlier one is still being
    // dispatched, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
    target.et_open_bank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'et_open_bank'", EditText.class);
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onViewClicked'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view7f0902b5 = view;
    // The complete button's taps reach onViewClicked through the same debounced forwarding as the
    // bank field's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second unbind throws; target is cleared first, so the guard stays in effect for later
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.et_name = null;
    target.tv_identity_id = null;
    target.et_identity_id = null;
    target.tv_bank_card = null;
    target.et__bank_card = null;
    target.tv_belong_bank = null;
    target.et_belong_bank = null;
    target.tv_open_bank = null;
    target.et_open_bank = null;
    target.cb_protocol = null;
    target.tv_protocol = null;
    target.tv_complete = null;

    // Detaching the listeners releases the anonymous listener objects that capture the activity.
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;

    // The superclass clears its toolbar bindings only after this class has cleared its own.
    super.unbind();
  }
}
