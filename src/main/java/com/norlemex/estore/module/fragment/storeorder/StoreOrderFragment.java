/*
 * Shows one user's store orders for a single status filter as a paged, pull-to-refresh list, and
 * starts the actions each order row offers. initView reads the status from the arguments, requests
 * page one, and wires up the adapter, row clicks and refresh/load-more listeners. Every request
 * goes to the injected presenter, which answers through setMyOrderData, setMyOrderRemoveData and
 * setAlipayLoanData. pageNo is the state they all share. Refresh, cancellation and EventBus
 * notices reset it to 1 so the next reply replaces the list, while load-more raises it so the
 * reply is appended.
 */
package com.norlemex.estore.module.fragment.storeorder;

import android.graphics.drawable.Drawable;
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
import com.norlemex.estore.injector.components.DaggerStoreOrderComponent;
import com.norlemex.estore.injector.modules.StoreOrderModule;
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

public class StoreOrderFragment extends BaseFragment implements StoreOrderContract.View {
    @Inject
    StoreOrderContract.Presenter mPresenter;
    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoginBean mUser;
    private StoreOrderAdapter mStoreOrderAdapter;
    /**
     * Last reply that carried a pagination; load-more reads its isLastPage flag, and a failed
     * request leaves it unchanged.
     */
    private OrderStoreBean mOrderStoreBean;
    private List<OrderStoreBean.PaginationBean.ListBean> mListBeans;
    /**
     * Page of the latest request, counted from 1; setMyOrderData replaces the list when it is 1
     * and appends when it is higher.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Read once in initView and sent, or replaced by null, with every list request.
     */
    private int mOrderStatus;

    /**
     * The status is boxed and stored as a Serializable under "orderStatus"; initView casts it back
     * to Integer, so the key and type must match.
     */
    public static StoreOrderFragment newInstance(int orderStatus) {
        StoreOrderFragment fragment = new StoreOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_store_order;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter; every request in this fragment goes through it, so this must run
        // before initView.
        DaggerStoreOrderComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .storeOrderModule(new StoreOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Fails with a NullPointerException if the fragment was created without the "orderStatus"
        // argument, so instances should come from newInstance.
        mOrderStatus = (Integer) getArguments().getSerializable("orderStatus");
        mUser = AndroidApplication.getInstance().getUser_2();
        // -1 means all statuses: no status filter is sent
        mPresenter.getMyOrderData(mUser.getUserId(), Cons.TIAN_MAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
        rvDiscount.setLayoutManager(new LinearLayoutManager(mActivity));
        mListBeans = new ArrayList<>();
        // The adapter starts on an empty list. setMyOrderData uses the adapter, so the first reply
        // is expected to arrive after initView has returned.
        mStoreOrderAdapter = new StoreOrderAdapter(mListBeans);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        Drawable horizontalDraw = getResources().getDrawable(R.drawable.bg_store_order_line);
        dividerItemDecoration.setDrawable(horizontalDraw);
        rvDiscount.addItemDecoration(dividerItemDecoration);
        View emptyView = View.inflate(mActivity, R.layout.storeorder_empty_view, null);
        // The adapter shows this whenever it holds no rows, including when the first page comes
        // back empty.
        mStoreOrderAdapter.setEmptyView(emptyView);
        rvDiscount.setAdapter(mStoreOrderAdapter);
        mStoreOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded since
                // the last reset.
                OrderStoreBean.PaginationBean.ListBean bean = mStoreOrderAdapter.getData().get(position);
                int orderStatus = bean.getOrderStatus();
                int orderId = bean.getOrderId();
                int productType = bean.getProductType();
                switch (view.getId()) {
                    // The right button acts on the order status; statuses not tested here do
                    // nothing.
                    case R.id.tv_right_bt:
                        // The host activity must be a BuyStoreOrderActivity or this cast fails.
                        // onEvent handles a cancelOrder event by calling myOrderRemove, and that
                        // call's success reloads page 1.
                        if (orderStatus == 0) {
                            //发起取消订单 后台取消掉 需要刷新
                            ((BuyStoreOrderActivity) getActivity()).addFragment(DialogCancelOrderFragment.newInstance(bean.getOrderId(), Cons.TIAN_MAO));
                        } else if (orderStatus == 9 || orderStatus == 3 || orderStatus == 10) {
                            // Status 9, 3 or 10 confirms receipt: for Cons.ITEM_TB products it is
                            // done here by the order and user ids and reported through
                            // setAlipayLoanData, and other products open AffirmReceivingActivity.
                            if (productType == Cons.ITEM_TB) {
                                //网商贷 发送确认收货
                                mPresenter.alipayLoan(orderId, mUser.getUserId());
                            } else {
                                AffirmReceivingActivity.start(mActivity, bean.getOrderId(), Cons.TIAN_MAO);
                            }
                        }
                        break;
                    // The left button opens the reserve-seller screen with the order id as a
                    // string for status 0, and funds guarantee with the whole row for status 3 or
                    // 9. Status 10, unlike on the right button, has no left action.
                    case R.id.tv_left_bt:
                        if (orderStatus == 0) {
                            ReserveSellerActivity.start(mActivity, bean.getOrderId() + "");
                        } else if (orderStatus == 3 || orderStatus == 9) {
                            FundsGuaranteeActivity.start(mActivity, bean);
                        }
                        break;
                    case R.id.rl_content:
                        // Opens the product's store page, passing the product id as a string
                        // together with the fixed "order_to_shop" string.
                        StoreDetailsActivity.start(mActivity, bean.getProductId() + "", "order_to_shop");
                        break;
                }
            }
        });

        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity(), getResources().getColor(R.color.white)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset so the reply replaces the list instead of being appended.
                pageNo = 1;
                mPresenter.getMyOrderData(mUser.getUserId(), Cons.TIAN_MAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Before the first reply mOrderStoreBean is null, so load-more always sends a
                // request. Example: after page 3 came back with isLastPage true, a pull shows the
                // toast and stops further load-more without asking for page 4.
                if (mOrderStoreBean != null && mOrderStoreBean.getPagination().isLastPage()) {
                    ToastUtils.show("没有更多数据");
                    refreshlayout.setNoMoreData(true);
                } else {
                    // Raised before the request; setMyOrderData lowers it again if the reply
                    // brings no page.
                    pageNo++;
                    mPresenter.getMyOrderData(mUser.getUserId(), Cons.TIAN_MAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void setMyOrderData(OrderStoreBean orderStoreBean) {
        // Both indicators are stopped on every reply, whichever gesture started it and whether or
        // not data came.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null bean is what the presenter sends after a failed request. Example: a request for
        // pageNo 3 fails, pageNo drops to 2, and the next pull asks for 3 again. On pageNo 1
        // nothing changes and the list stays as it was.
        if (orderStoreBean != null && orderStoreBean.getPagination() != null) {
            mOrderStoreBean = orderStoreBean;
            // mListBeans now points at this page's list only, not at the whole list the adapter
            // shows.
            mListBeans = orderStoreBean.getPagination().getList();
            if (pageNo == 1) {
                mStoreOrderAdapter.setNewData(mListBeans);
            } else {
                mStoreOrderAdapter.addData(mListBeans);
            }
        } else if (pageNo > 1) {
            // A load-more that brought no page asks for the same page next time.
            pageNo--;
        }
    }

    @Override
    public void setMyOrderRemoveData(OrderRemoveBean bean) {
        // Only status 0 counts as success and makes the list be fetched again from page 1; any
        // other status is dropped without a message.
        if (bean.getStatus() == 0) {
            ToastUtils.show("订单取消成功");
            pageNo = 1;
            mPresenter.getMyOrderData(mUser.getUserId(), Cons.TIAN_MAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
        }
    }

    @Override
    public void setAlipayLoanData(LoanMallNewBean loanMallNewBean) {
        // TextUtils.equals accepts null, so a missing status falls into the failure branch.
        // Success is announced on EventBus instead of reloading here; onEvent below reloads page 1
        // on confirmReceipt.
        if (TextUtils.equals(loanMallNewBean.getStatus(), "-6")) {
            ToastUtils.show("收货成功");
            EventBus.getDefault().post(new MessageEvent(EventTag.confirmReceipt));
        } else {
            ToastUtils.show("确认收货失败");
        }
    }

    /**
     * Runs on the main thread, so it can touch the list and the presenter directly; events with
     * other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        if (msg != null) {
            if (EventTag.refreshBuyStoreOrderData.equals(msg.getEventTag())) {
                //刷新我的订单列表数据
                pageNo = 1;
                mPresenter.getMyOrderData(mUser.getUserId(), Cons.TIAN_MAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
            } else if (EventTag.cancelOrder.equals(msg.getEventTag())) {
                //取消订单
                int orderId = (Integer) msg.getObject();
                // A cancelOrder event must carry the Integer order id as its object, or the cast
                // above fails.
                mPresenter.myOrderRemove(orderId);
            } else if (EventTag.confirmReceipt.equals(msg.getEventTag())) {
                // Reloads from page 1 after a receipt confirmation, including the one
                // setAlipayLoanData posts.
                pageNo = 1;
                mPresenter.getMyOrderData(mUser.getUserId(), Cons.TIAN_MAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
            }
        }
    }
}
