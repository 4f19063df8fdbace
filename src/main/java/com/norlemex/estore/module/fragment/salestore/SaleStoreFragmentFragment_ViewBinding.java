package com.norlemex.estore.module.fragment.salestore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlemex.estore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleStoreFragmentFragment_ViewBinding implements Unbinder {
  private SaleStoreFragmentFragment target;

  @UiThread
  public SaleStoreFragmentFragment_ViewBinding(SaleStoreFragmentFragment target, View source) {
    this.target = target;

    target.rvSalestore = Utils.findRequiredViewAsType(source, R.id.rv_salestore, "field 'rvSalestore'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleStoreFragmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSalestore = null;
    target.refreshLayout = null;
  }
}
