/*
 * Connects VoucherActivity's bound fields and its onViewClicked handler to a layout's views, and
 * undoes this in unbind. The constructor finds each required id inside the source view, assigns
 * the activity fields, and attaches click listeners to the two tab containers. Those two
 * containers are kept in view7f090170 and view7f09014a so unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.norlemex.estore.module.mine.myvoucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoucherActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private VoucherActivity target;

  private View view7f090170;

  private View view7f09014a;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // Without an explicit root, the lookups search the window's decor view, which holds the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    // The parent binding assigns the fields the toolbar base class declares before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    view7f090170 = view;
    // Both tab containers forward to the same onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail, "field 'tvBalanceDetail'", TextView.class);
    target.ivBalanceDetail = Utils.findRequiredViewAsType(source, R.id.iv_balance_detail, "field 'ivBalanceDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance_detail, "field 'llBalanceDetail' and method 'onViewClicked'");
    target.llBalanceDetail = Utils.castView(view, R.id.ll_balance_detail, "field 'llBalanceDetail'", LinearLayout.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvBalType = Utils.findRequiredViewAsType(source, R.id.lv_bal_type, "field 'lvBalType'", ListView.class);
    target.v_toolbar = Utils.findRequiredView(source, R.id.v_toolbar, "field 'v_toolbar'");
  }

  @Override
  public void unbind() {
    VoucherActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayType = null;
    target.ivPayType = null;
    target.llPayType = null;
    target.tvBalanceDetail = null;
    target.ivBalanceDetail = null;
    target.llBalanceDetail = null;
    target.llTitle = null;
    target.rvMessage = null;
    target.refreshLayout = null;
    target.lvBalType = null;
    target.v_toolbar = null;

    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;

    // Bindings owned by the parent class are released last, after this class's own.
    super.unbind();
  }
}
