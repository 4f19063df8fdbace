package com.norlemex.estore.module.fragment.buystoreorderother;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyStoreOrderOtherFragment_ViewBinding implements Unbinder {
  private BuyStoreOrderOtherFragment target;

  @UiThread
  public BuyStoreOrderOtherFragment_ViewBinding(BuyStoreOrderOtherFragment target, View source) {
    this.target = target;

    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStoreOrderOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscount = null;
    target.refreshLayout = null;
  }
}
