/*
 * Finds the offline pay form's views by id, assigns them to the activity's fields, and wires the
 * four clickable ones to onViewClicked. Each clickable view is also kept in a private field so
 * that unbind can remove its listener; unbind clears the activity's fields, detaches those
 * listeners, and then lets the toolbar binding clean up its own part.
 */
package com.norlemex.estore.module.mine.offlinepay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;

public class OfflinePayActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private OfflinePayActivity target;

  /**
   * The four view fields below exist only so unbind can detach click listeners; nothing else reads
   * them.
   */
  private View ivSelectPicView;

  private View llSelectPhotoView;

  private View tvSelectTimeView;

  private View tvSubmitView;

  @UiThread
  public OfflinePayActivity_ViewBinding(OfflinePayActivity target) {
    // Uses the decor view as the search root, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflinePayActivity_ViewBinding(final OfflinePayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so the layout must
    // contain every one of these ids.
    target.etPaymentAccount = Utils.findRequiredViewAsType(source, R.id.et_payment_account, "field 'etPaymentAccount'", EditText.class);
    target.etPayBank = Utils.findRequiredViewAsType(source, R.id.et_pay_bank, "field 'etPayBank'", EditText.class);
    target.etTransferNum = Utils.findRequiredViewAsType(source, R.id.et_transfer_num, "field 'etTransferNum'", EditText.class);
    // For clickable views the view is fetched first, cast separately and kept, because the same
    // reference is needed for the listener and again in unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, on top of
    // the submit button being disabled during upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTransferName = Utils.findRequiredViewAsType(source, R.id.et_transfer_name, "field 'etTransferName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_pic, "field 'ivSelectPic' and method 'onViewClicked'");
    target.ivSelectPic = Utils.castView(view, R.id.iv_select_pic, "field 'ivSelectPic'", ImageView.class);
    ivSelectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_photo, "field 'llSelectPhoto' and method 'onViewClicked'");
    target.llSelectPhoto = Utils.castView(view, R.id.ll_select_photo, "field 'llSelectPhoto'", LinearLayout.class);
    llSelectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflinePayActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaymentAccount = null;
    target.etPayBank = null;
    target.etTransferNum = null;
    target.tvSelectTime = null;
    target.etTransferName = null;
    target.ivSelectPic = null;
    target.etRemark = null;
    target.tvSubmit = null;
    target.llSelectPhoto = null;

    // Listeners are removed so the views no longer hold the activity through these anonymous
    // classes.
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    ivSelectPicView.setOnClickListener(null);
    ivSelectPicView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llSelectPhotoView.setOnClickListener(null);
    llSelectPhotoView = null;

    super.unbind();
  }
}
