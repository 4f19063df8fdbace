/*
 * ButterKnife binding for VoucherDetailsActivity that builds on the toolbar binding. The parent
 * constructor binds the shared toolbar views first. This class then binds the balance labels, the
 * amount field and the submit button, whose clicks go to onClick through a debouncing listener.
 * unbind clears this class's fields and listener before it hands off to the parent's unbind.
 */
package com.norlemex.estore.module.home.voucher;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class VoucherDetailsActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private VoucherDetailsActivity target;

  /**
   * Held separately so the listener can be removed after tvSubmit is nulled on the activity.
   */
  private View tvSubmitView;

  @UiThread
  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherDetailsActivity_ViewBinding(final VoucherDetailsActivity target, View source) {
    // Binds the toolbar views through the parent before this class's own lookups; any missing
    // required view throws during construction.
    super(target, source);

    this.target = target;

    View view;
    target.tvTotalDesc = Utils.findRequiredViewAsType(source, R.id.tv_total_desc, "field 'tvTotalDesc'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvUsedDesc = Utils.findRequiredViewAsType(source, R.id.tv_used_desc, "field 'tvUsedDesc'", TextView.class);
    target.etUsed = Utils.findRequiredViewAsType(source, R.id.et_used, "field 'etUsed'", EditText.class);
    target.tvUsedNotic = Utils.findRequiredViewAsType(source, R.id.tv_used_notic, "field 'tvUsedNotic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherDetailsActivity target = this.target;
    // Guards against a second call; the parent's unbind runs last, after this class's references
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalDesc = null;
    target.tvTotalMoney = null;
    target.tvUsed = null;
    target.tvUsedDesc = null;
    target.etUsed = null;
    target.tvUsedNotic = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
