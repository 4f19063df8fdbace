/*
 * Shows a paged list of the user's store orders, filtered by the status given at creation, and
 * turns taps on row buttons into navigation, a cancel dialog or a confirm-receipt request.
 * initView wires the list, its adapter and the pull-to-refresh layout, then requests page 1. The
 * presenter's reply comes back through setMyOrderData, which replaces or appends rows depending on
 * pageNo. pageNo is shared by refresh, load-more, the event handler and the reply, so every
 * request path sets it before calling the presenter. Cancel results, receipt results and EventBus
 * messages all end in a reload from page 1.
 */
package com.norlemex.estore.module.fragment.StoreOrdertb;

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
import com.norlemex.estore.injector.components.DaggerStoreOrderTbComponent;
import com.norlemex.estore.injector.modules.StoreOrderTbModule;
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

/**
 * 全部订单-待付款-已付款
 */

public class StoreOrderTbFragment extends BaseFragment implements StoreOrderTbContract.View {

    @Inject
    StoreOrderTbContract.Presenter mPresenter;
    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;
    /**
     * Rows of the most recent reply; after the first reply it points at that page's list, not at
     * the list the adapter was built with.
     */
    private List<OrderStoreBean.PaginationBean.ListBean> mListBeans;
    private StoreOrderAdapter mStoreOrderAdapter;
    /**
     * Last reply that carried pagination, which load-more reads to stop at the last page; it stays
     * null until the first such reply.
     */
    private OrderStoreBean mOrderStoreBean;
    /**
     * Status filter taken from the arguments; -1 is sent to the presenter as null, meaning no
     * filter.
     */
    private int mOrderStatus;
    /**
     * Page to request next; every request path writes it, and setMyOrderData moves it back one
     * when a load-more reply brings no page.
     */
    private int pageNo = 1;//当前页
    private int pageSize = 10;//每页的数量
    /**
     * Logged-in user, read once in initView; every request uses its id.
     */
    private LoginBean mUser;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * This is the way to pass the status filter, because initView unboxes the "orderStatus"
     * argument and a fragment built without it would fail there. For example, newInstance(-1)
     * lists all orders and newInstance(3) asks for status 3.
     */
    public static StoreOrderTbFragment newInstance(int position) {
        StoreOrderTbFragment tbFragment = new StoreOrderTbFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderStatus", position);//-1 全部
        tbFragment.setArguments(bundle);
        return tbFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_store_order_tb;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the application component and a module that wraps this
        // fragment as the contract View, then fills mPresenter. initView calls mPresenter, so this
        // must already have run by then.
        DaggerStoreOrderTbComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .storeOrderTbModule(new StoreOrderTbModule(StoreOrderTbFragment.this))
                .build().inject(StoreOrderTbFragment.this);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mOrderStatus = (int) getArguments().getSerializable("orderStatus");//订单状态，-1 为全部订单

        mUser = AndroidApplication.getInstance().getUser_2();
        // Asks for page 1, mapping the -1 filter to null; every reload below uses the same call
        // shape.
        mPresenter.getMyOrderData(mUser.getUserId(), Cons.TAO_BAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);//查询订单
        //recycleview
        rvDiscount.setLayoutManager(new LinearLayoutManager(mActivity));
        mListBeans = new ArrayList<>();
        mStoreOrderAdapter = new StoreOrderAdapter(mListBeans);
        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_store_order_line));//item分割线
        rvDiscount.addItemDecoration(decoration);
        View emptyView = View.inflate(mActivity, R.layout.storeorder_empty_view, null);
        // The adapter shows this view while its data list is empty, for example after a page-1
        // reply with no orders.
        mStoreOrderAdapter.setEmptyView(emptyView);//空视图
      
        rvDiscount.setAdapter(mStoreOrderAdapter);

        mStoreOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from the adapter's current data, so the position follows
                // whatever setNewData and addData put there.
                final OrderStoreBean.PaginationBean.ListBean listBean = mStoreOrderAdapter.getData().get(position);
                int statusOrder = listBean.getOrderStatus();
                int orderId = listBean.getOrderId();
                int productType = listBean.getProductType();
                switch (view.getId()) {
                    case R.id.rl_content://跳转详情
                        StoreDetailsActivity.start(mActivity, listBean.getProductId() + "", "order_to_shop");
                        break;
                    case R.id.tv_left_bt://预定中-去商家 ；已付款-资金托管
                        // Status 0 opens the seller page with the order id, statuses 3 and 9 open
                        // funds guarantee with the whole row, and any other status does nothing.
                        if (statusOrder == 0) {//预定中-去商家
                            ReserveSellerActivity.start(mActivity, listBean.getOrderId() + "");
                        } else if (statusOrder == 3 || statusOrder == 9) {//已付款-资金托管
                            FundsGuaranteeActivity.start(mActivity, listBean);
                        }
                        break;
                    case R.id.tv_right_bt://预定中-取消订单；已付款-确认收货
                        // The cancel dialog is added through the host, which must be a
                        // BuyStoreOrderActivity for the cast to hold. Statuses 3, 10 and 9 confirm
                        // receipt directly through the presenter when productType equals
                        // Cons.ITEM_TB, and otherwise open the separate confirm screen.
                        if (statusOrder == 0) {//取消订单
                            ((BuyStoreOrderActivity) getActivity()).addFragment(DialogCancelOrderFragment.newInstance(listBean.getOrderId(), Cons.TAO_BAO));
                        } else if (statusOrder == 3 || statusOrder == 10|| statusOrder == 9) {//确认收货
                            if (productType == Cons.ITEM_TB) {
                                mPresenter.alipayLoan(orderId, mUser.getUserId() );
                            } else {
                                AffirmReceivingActivity.start(mActivity, listBean.getOrderId(), Cons.TAO_BAO);
                            }
                        }
                        break;
                }
            }
        });
        // Refresh starts over at page 1 so the reply replaces the list, while load-more advances
        // pageNo so the reply is appended.
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity(), getResources().getColor(R.color.white)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                mPresenter.getMyOrderData(mUser.getUserId(), Cons.TAO_BAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
                return;
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the pagination of the last reply. Before any reply arrives mOrderStoreBean
                // is null, so the next page is requested anyway. Once the last page is reached,
                // the layout is told there is no more data.
                if (mOrderStoreBean != null && mOrderStoreBean.getPagination().isLastPage()) {//判断是否为最后一页
                    ToastUtils.show("没有更多数据");
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                // Example: with pageNo at 2 this asks for page 3 with 10 rows per page; if that
                // reply brings no page, setMyOrderData moves pageNo back to 2.
                pageNo++;
                mPresenter.getMyOrderData(mUser.getUserId(), Cons.TAO_BAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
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
    public void setMyOrderData(OrderStoreBean orderStoreBean) {

        // Both finish calls run whichever gesture started the request; the check skips them while
        // the bound layout field is null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // A null reply, which the presenter also sends when the call fails, or a reply without
        // pagination leaves the rows unchanged.
        if (orderStoreBean == null || orderStoreBean.getPagination() == null) {
            // A load-more that brought no page asks for the same page next time.
            if (pageNo > 1) {
                pageNo--;
            }
            return;
        }
        mOrderStoreBean = orderStoreBean;
        mListBeans = mOrderStoreBean.getPagination().getList();
        // Page 1 replaces the rows, so refreshes and event reloads drop stale orders; any higher
        // page appends up to pageSize more rows.
        if (pageNo == 1) {
            mStoreOrderAdapter.setNewData(mListBeans);
        } else {
            mStoreOrderAdapter.addData(mListBeans);
        }
    }

    @Override
    public void setMyOrderRemoveData(OrderRemoveBean orderRemoveBean) {
        // Only status 0 brings the toast and a page-1 reload; any other status is ignored without
        // feedback.
        if (orderRemoveBean.getStatus() == 0) {//订单取消成功-刷新列表
            ToastUtils.show("订单取消成功");
            pageNo = 1;
            mPresenter.getMyOrderData(mUser.getUserId(), Cons.TAO_BAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
        }
    }

    @Override//确认收货
    public void setAlipayLoanData(LoanMallNewBean loanMallNewBean) {
        // Only the code string "-6" counts as success here; any other code, including null, shows
        // the failure toast. The posted confirmReceipt event also reaches onEvent in this class,
        // which reloads page 1.
        if (TextUtils.equals(loanMallNewBean.getCode(), "-6")) {
            ToastUtils.show("收货成功");
            EventBus.getDefault().post(new MessageEvent(EventTag.confirmReceipt));
        }else {
            ToastUtils.show("确认收货失败");
        }
    }
    //消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Handles three tags and ignores all others, as well as a null event.
        if (event != null) {
            if (EventTag.refreshBuyStoreOrderData.equals(event.getEventTag())) {
                // This reloads from page 1, so the response replaces the list.
                pageNo = 1;
                mPresenter.getMyOrderData(mUser.getUserId(), Cons.TAO_BAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
            } else if (EventTag.cancelOrder2.equals(event.getEventTag())) {//取消订单
                // The event object must be an Integer order id for this cast to succeed.
                int orderId = (int) event.getObject();
                mPresenter.myOrderRemove(orderId);
            } else if (EventTag.confirmReceipt.equals(event.getEventTag())) {//确认收货-刷新
                pageNo = 1;
                mPresenter.getMyOrderData(mUser.getUserId(), Cons.TAO_BAO, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
            }
        }
    }
}
