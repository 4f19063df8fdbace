/*
 * Connects BalanceAndPayActivity's @BindView fields to views in its layout and sends taps on the
 * two filter headers to onViewClicked; unbind undoes all of it. The parent
 * ToolbarActivity_ViewBinding runs first in the constructor and last in unbind. Each lookup by id
 * fails with the given field description if the view is absent or of another type.
 */
package com.norlemex.estore.module.mine.balancepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.ToolbarActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceAndPayActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private BalanceAndPayActivity target;

  private View llPayTypeView;

  private View llBalanceDetailView;

  @UiThread
  public BalanceAndPayActivity_ViewBinding(BalanceAndPayActivity target) {
    // Binds against the window's decor view, so the content view must already be set for the
    // lookups to find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceAndPayActivity_ViewBinding(final BalanceAndPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    // The header is looked up once and kept both in the typed field and in llPayTypeView, so
    // unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    // A DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap reaches
    // onViewClicked once.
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
    llBalanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.v_toolbar = Utils.findRequiredView(source, R.id.v_toolbar, "field 'v_toolbar'");
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvBalType = Utils.findRequiredViewAsType(source, R.id.lv_bal_type, "field 'lvBalType'", ListView.class);
    target.rl_rootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rl_rootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BalanceAndPayActivity target = this.target;
    // A second unbind throws, because the first one clears target here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayType = null;
    target.ivPayType = null;
    target.llPayType = null;
    target.tvBalanceDetail = null;
    target.ivBalanceDetail = null;
    target.llBalanceDetail = null;
    target.rvMessage = null;
    target.line1 = null;
    target.line2 = null;
    target.v_toolbar = null;
    target.ll_title = null;
    target.refreshLayout = null;
    target.lvBalType = null;
    target.rl_rootview = null;

    // Removing the listeners keeps a late tap from calling onViewClicked on an activity whose view
    // fields are now null.
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    llBalanceDetailView.setOnClickListener(null);
    llBalanceDetailView = null;

    super.unbind();
  }
}
