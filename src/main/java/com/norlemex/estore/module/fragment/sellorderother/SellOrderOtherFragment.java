/*
 * Shows a seller's orders for the other category as a paged RecyclerView with pull-to-refresh,
 * filtered by an order status. initData reads the status and the logged-in user, and initView
 * sends the first request and wires up the adapter, row clicks and refresh and load-more
 * listeners. Requests go through the injected presenter, whose reply, or null on failure, returns
 * through setMySaleOrderData, where pageNo decides whether rows are replaced or appended. The
 * category starts as Cons.QI_TA and changes only when a refreshSellShopOrderData event arrives,
 * which also reloads from page one.
 */
package com.norlemex.estore.module.fragment.sellorderother;

import android.os.Bundle;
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
import com.norlemex.estore.adapter.SellStoreOrderAdapter;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerSellOrderOtherComponent;
import com.norlemex.estore.injector.modules.SellOrderOtherModule;
import com.norlemex.estore.module.base.BaseFragment;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashActivity;
import com.norlemex.estore.utils.toast.ToastUtils;
import com.norlemex.estore.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售订单
 */

public class SellOrderOtherFragment extends BaseFragment implements SellOrderOtherContract.View {

    /**
     * Set by the Dagger component built in initInjector; initView, both refresh listeners and
     * onEvent call it, so they must run after injection.
     */
    @Inject
    SellOrderOtherContract.Presenter mPresenter;
    @BindView(R.id.rv_sell_order)
    RecyclerView rvSellOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last reply that carried pagination, read by load-more for its isLastPage flag; it stays null
     * until such a reply arrives.
     */
    private SaleOrderByOrderBean mByOrderBean;
    private List<SaleOrderByOrderBean.PaginationBean.ListBean> mListBeans;
    private SellStoreOrderAdapter mSellStoreOrderAdapter;
    //订单状态
    private int mOrderStatus;
    /**
     * Page last requested, starting at 1. Load-more raises it before sending, and
     * setMySaleOrderData lowers it again if no page comes back; a failed request for page 3 puts
     * it back to 2.
     */
    private int pageNo = 1;
    /**
     * Every request asks for 10 rows.
     */
    private int pageSize = 10;
    /**
     * Logged-in user read in initData; its id goes with every request, so initView relies on
     * initData having run first.
     */
    private LoginBean mUser;
    /**
     * Category sent with every request; it is replaced only in onEvent.
     */
    private String mCategoryType = Cons.QI_TA;

    public SellOrderOtherFragment() {

    }

    /**
     * Stores the status and category in the argument Bundle as Serializable values; initData reads
     * back only the status.
     */
    public static SellOrderOtherFragment newInstance(int orderStatus, String categoryType) {
        SellOrderOtherFragment fragment = new SellOrderOtherFragment();
        Bundle args = new Bundle();
        args.putSerializable("orderStatus", orderStatus);
        args.putSerializable("categoryType", categoryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_sell_order_other;
    }

    @Override
    protected void initInjector() {
        DaggerSellOrderOtherComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .sellOrderOtherModule(new SellOrderOtherModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // The cast unboxes the stored Integer, so the fragment relies on being created through
        // newInstance with this argument present.
        mOrderStatus = (int) getArguments().getSerializable("orderStatus");
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected void initView() {
        // The first page is requested before the adapter below is created; a status of -1 is
        // passed on as null.
        mPresenter.getMySaleOrderByOrder(mUser.getUserId(), mCategoryType, pageNo, pageSize,
                mOrderStatus == -1 ? null : mOrderStatus);

        // The adapter starts with an empty list, so the empty view set below shows until rows
        // arrive.
        mListBeans = new ArrayList<>();
        mSellStoreOrderAdapter = new SellStoreOrderAdapter(mListBeans);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_store_order_line));
        rvSellOrder.addItemDecoration(itemDecoration);
        rvSellOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSellOrder.setAdapter(mSellStoreOrderAdapter);

        View emptyView = View.inflate(mActivity, R.layout.storeorder_empty_view, null);
        mSellStoreOrderAdapter.setEmptyView(emptyView);

        mSellStoreOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every loaded page in
                // order.
                SaleOrderByOrderBean.PaginationBean.ListBean listBean = mSellStoreOrderAdapter.getData().get(position);
                int orderStatus = listBean.getOrderStatus();
                switch (view.getId()) {
                    // Tapping the row body opens the store details for the row's product, with the
                    // product id passed as a string.
                    case R.id.rl_content:
                        //跳转到店铺详细
                        StoreDetailsActivity.start(mActivity, listBean.getProductId() + "", "order_to_shop");
                        break;
                    case R.id.tv_right_bt:
                        // Only rows with status 8 respond to the right-hand button, which opens
                        // PaymentCashActivity with the row and the current category; other
                        // statuses do nothing.
                        switch (orderStatus) {
                            case 8:
                                //设置金额
                                PaymentCashActivity.start(mActivity, listBean, mCategoryType);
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
                // A refresh goes back to page 1, so setMySaleOrderData replaces the list instead
                // of appending to it.
                pageNo = 1;
                mPresenter.getMySaleOrderByOrder(mUser.getUserId(), mCategoryType, pageNo, pageSize,
                        mOrderStatus == -1 ? null : mOrderStatus);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mByOrderBean is only stored when it has pagination, so getPagination cannot be
                // null here. With no reply yet, the next page is requested anyway; after a page 1
                // that is not the last, pageNo becomes 2.
                if (mByOrderBean == null || !mByOrderBean.getPagination().isLastPage()) {
                    pageNo = pageNo + 1;
                    mPresenter.getMySaleOrderByOrder(mUser.getUserId(), mCategoryType, pageNo, pageSize,
                            mOrderStatus == -1 ? null : mOrderStatus);
                } else {
                    // On the last page no request is sent, and the footer is marked as having no
                    // more data.
                    ToastUtils.show("没有更多数据");
                    refreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setMySaleOrderData(SaleOrderByOrderBean orderBean) {
        // Both indicators stop on every reply, success or failure, because the fragment does not
        // record whether a refresh or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null bean or pagination leaves the list unchanged, and a load-more that brought no page
        // asks for the same page next time.
        if (orderBean != null && orderBean.getPagination() != null) {
            mByOrderBean = orderBean;
            mListBeans = orderBean.getPagination().getList();
            // Page 1 replaces the adapter's rows and any later page is appended, so three loaded
            // pages show up to 30 rows.
            if (pageNo == 1) {
                mSellStoreOrderAdapter.setNewData(mListBeans);
            } else {
                mSellStoreOrderAdapter.addData(mListBeans);
            }
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Only refreshSellShopOrderData is handled. Its payload becomes the category for later
        // refreshes, load-mores and the payment screen, and the list reloads from page 1.
        if (EventTag.refreshSellShopOrderData.equals(event.getEventTag())) {
            mCategoryType = (String) event.getObject();
            pageNo = 1;
            mPresenter.getMySaleOrderByOrder(mUser.getUserId(), mCategoryType, pageNo, pageSize,
                    mOrderStatus == -1 ? null : mOrderStatus);
        }
    }

}
