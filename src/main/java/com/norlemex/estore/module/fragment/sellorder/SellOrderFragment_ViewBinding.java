package com.norlemex.estore.module.fragment.sellorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SellOrderFragment_ViewBinding implements Unbinder {
  private SellOrderFragment target;

  @UiThread
  public SellOrderFragment_ViewBinding(SellOrderFragment target, View source) {
    this.target = target;

    target.rvSellOrder = Utils.findRequiredViewAsType(source, R.id.rv_sell_order, "field 'rvSellOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSellOrder = null;
    target.refreshLayout = null;
  }
}
