/*
 * Shows a paged list of orders for one order status and turns taps on row buttons into navigation.
 * Requests come from initView, the pull-to-refresh and load-more gestures, and EventBus events,
 * and all go to the injected presenter. Its replies come back through setMyOrderData,
 * setMyOrderRemoveData and setAlipayLoanData. pageNo is shared state: refreshes, events and
 * successful removals reset it to 1, load-more increments it, and setMyOrderData reads it to
 * choose between replacing and appending rows. The fragment must be built with newInstance, since
 * initView reads the status from its arguments.
 */
package com.norlemex.estore.module.fragment.buystoreorderother;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.StoreOrderAdapter;
import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.OrderRemoveBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogCancelOrderFragment;
import com.norlemex.estore.injector.components.DaggerBuyStoreOrderOtherComponent;
import com.norlemex.estore.injector.modules.BuyStoreOrderOtherModule;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingActivity;
import com.norlemex.estore.module.base.BaseFragment;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerActivity;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeActivity;
import com.norlemex.estore.utils.toast.ToastUtils;
import com.norlemex.estore.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyStoreOrderOtherFragment extends BaseFragment
    implements BuyStoreOrderOtherContract.View {


  @Inject
  BuyStoreOrderOtherContract.Presenter mPresenter;
  /**
   * Page number of the latest request; setMyOrderData reads it to replace rows (page 1) or append
   * them, and steps it back when a load-more brings no page.
   */
  private int pageNo = 1;
  private int pageSize = 10;
  /**
   * Status from the arguments; every request sends -1 to the presenter as null instead of a
   * number.
   */
  private int mOrderStatus;

  private LoginBean mUser;
  /**
   * Holds the rows of the latest reply only; it is reassigned on each reply, so it does not
   * accumulate earlier pages.
   */
  private List<OrderStoreBean.PaginationBean.ListBean> mListBeans;
  private StoreOrderAdapter mStoreOrderAdapter;
  /**
   * Latest non-null reply, kept so load-more can check whether its page was the last; it stays
   * null until the first page arrives.
   */
  private OrderStoreBean mOrderStoreBean;

  @BindView(R.id.rv_discount)
  RecyclerView rvDiscount;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  public static BuyStoreOrderOtherFragment newInstance(int orderStatus) {
    BuyStoreOrderOtherFragment buyStoreOrderOtherFragment = new BuyStoreOrderOtherFragment();
    Bundle bundle = new Bundle();
    // Stored as a boxed Integer; initView casts it back to int, so a fragment without this
    // argument would throw there.
    bundle.putSerializable("orderStatus", orderStatus);
    buyStoreOrderOtherFragment.setArguments(bundle);
    return buyStoreOrderOtherFragment;
  }

  @Override
  protected void initInjector() {
    DaggerBuyStoreOrderOtherComponent.builder()
        .applicationComponent(AndroidApplication.getInstance().getAppComponent())
        .buyStoreOrderOtherModule(new BuyStoreOrderOtherModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_buy_store_order_other;
  }

  @Override
  protected boolean enableEventBus() {
    return true;
  }

  /**
   * Delivered on the main thread. Refresh and confirm-receipt events reload the list from page 1.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent messageEvent) {
    if (messageEvent != null) {
      if (EventTag.refreshBuyStoreOrderData.equals(messageEvent.getEventTag())) {
        pageNo = 1;
        mPresenter.getMyOrderData(mUser.getUserId(), Cons.QI_TA, pageNo, pageSize,
            mOrderStatus == -1 ? null : mOrderStatus);
      } else if (EventTag.cancelOrder3.equals(messageEvent.getEventTag())) {
        // The event's object must be an Integer order id, because the cast unboxes it.
        int orderId = (int) messageEvent.getObject();
        mPresenter.myOrderRemove(orderId);
      } else if (EventTag.confirmReceipt.equals(messageEvent.getEventTag())) {
        pageNo = 1;
        mPresenter.getMyOrderData(mUser.getUserId(), Cons.QI_TA, pageNo, pageSize,
            mOrderStatus == -1 ? null : mOrderStatus);
      }
    }
  }

  @Override
  protected void initView() {
    mOrderStatus = (int) getArguments().getSerializable("orderStatus");
    mUser = AndroidApplication.getInstance().getUser_2();
    // The first page is requested before the adapter below is created, so setMyOrderData relies on
    // the reply arriving after initView has finished.
    mPresenter.getMyOrderData(mUser.getUserId(), Cons.QI_TA, pageNo, pageSize,
        mOrderStatus == -1 ? null : mOrderStatus);

    rvDiscount.setLayoutManager(new LinearLayoutManager(mActivity));
    mListBeans = new ArrayList<>();
    mStoreOrderAdapter = new StoreOrderAdapter(mListBeans);

    DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_store_order_line));
    rvDiscount.addItemDecoration(itemDecoration);

    View emptyView = View.inflate(mActivity, R.layout.storeorder_empty_view, null);
    // The adapter shows this view while it has no rows, for example when page 1 comes back empty.
    mStoreOrderAdapter.setEmptyView(emptyView);
    rvDiscount.setAdapter(mStoreOrderAdapter);
    mStoreOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The screen that opens depends on both the tapped view and this row's status.
        OrderStoreBean.PaginationBean.ListBean listBean = mStoreOrderAdapter.getData().get(position);
        int orderStatus = listBean.getOrderStatus();
        int orderId = listBean.getOrderId();
        int productType = listBean.getProductType();

        switch (view.getId()) {
          case R.id.tv_left_bt:
            // Status 0 opens ReserveSellerActivity with the id as a string, and 3 or 9 open
            // FundsGuaranteeActivity with the whole row. Any other status does nothing.
            switch (orderStatus) {
              case 0:
                ReserveSellerActivity.start(mActivity, orderId + "");
                break;
              case 3:
              case 9:
                FundsGuaranteeActivity.start(mActivity, listBean);
                break;
            }
            break;
          case R.id.rl_content:
            // Passes the product id as a string, together with the order_to_shop tag.
            StoreDetailsActivity.start(mActivity, listBean.getProductId()+"", "order_to_shop");
            break;
          case R.id.tv_right_bt:
            switch (orderStatus) {
              // Status 0 opens the cancel dialog through the host activity, so this fragment must
              // sit inside a BuyStoreOrderActivity or the cast fails.
              case 0:
                ((BuyStoreOrderActivity)getActivity()).addFragment(DialogCancelOrderFragment.newInstance(listBean.getOrderId(), Cons.QI_TA));
                break;
              case 3:
              case 9:
              case 10:
                // Statuses 3, 9 and 10 open the receipt screen, except for products of type
                // Cons.ITEM_TB, where the tap does nothing.
                if (productType != Cons.ITEM_TB) {
                  AffirmReceivingActivity.start(mActivity, listBean.getOrderId(), Cons.QI_TA);
                }
                break;
            }
            break;
        }
      }
    });

    refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity(), getResources().getColor(R.color.white)));

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so the reply replaces the rows.
        pageNo = 1;
        mPresenter.getMyOrderData(mUser.getUserId(), Cons.QI_TA, pageNo, pageSize,
            mOrderStatus == -1 ? null : mOrderStatus);
      }
    }).setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops once the latest reply marked its page as the last. Before any reply,
        // mOrderStoreBean is null and the request goes ahead. Example: with page 3 of 3 loaded,
        // the next pull shows the toast and turns load-more off.
        if (mOrderStoreBean != null && mOrderStoreBean.getPagination().isLastPage()) {
          ToastUtils.show("没有更多数据");
          refreshLayout.setNoMoreData(true);
          return;
        }
        // Incremented before the request; a null reply makes setMyOrderData take it back. Example:
        // pageNo 2 becomes 3, then returns to 2 after a failure.
        pageNo++;
        mPresenter.getMyOrderData(mUser.getUserId(), Cons.QI_TA, pageNo, pageSize,
            mOrderStatus == -1 ? null : mOrderStatus);
      }
    });
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initData() {

  }

  @Override
  public void setMyOrderData(OrderStoreBean mOrderStoreBean) {
    // Both are called because the reply may answer either a refresh or a load-more.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();

    // A null response or pagination leaves the list unchanged, and a load-more that brought no
    // page asks for the same page next time.
    if (mOrderStoreBean == null || mOrderStoreBean.getPagination() == null) {
      if (pageNo > 1) {
        pageNo--;
      }
      return;
    }
    this.mOrderStoreBean = mOrderStoreBean;
    mListBeans = mOrderStoreBean.getPagination().getList();
    // Page 1 replaces the adapter's rows; any later page appends to them.
    if (pageNo == 1) {
      mStoreOrderAdapter.setNewData(mListBeans);
    } else {
      mStoreOrderAdapter.addData(mListBeans);
    }
  }

  @Override
  public void setMyOrderRemoveData(OrderRemoveBean orderRemoveBean) {
    // Status 0 counts as success and reloads the list from page 1. Any other status only shows the
    // failure toast and keeps the current rows.
    if (orderRemoveBean.getStatus() == 0) {
      ToastUtils.show("订单取消成功");
      pageNo = 1;
      mPresenter.getMyOrderData(mUser.getUserId(), Cons.QI_TA, pageNo, pageSize,
          mOrderStatus == -1 ? null : mOrderStatus);
    } else {
      ToastUtils.show("订单取消失败");
    }
  }

  @Override
  public void setAlipayLoanData(LoanMallNewBean loanMallNewBean) {
    // Only code "-6" counts as success. It posts confirmReceipt, which this fragment's onEvent
    // also receives, reloading page 1.
    if (TextUtils.equals(loanMallNewBean.getCode(), "-6")) {
      ToastUtils.show("收货成功");
      EventBus.getDefault().post(new MessageEvent(EventTag.confirmReceipt));
    } else {
      ToastUtils.show("确认收货失败");
    }
  }
}
