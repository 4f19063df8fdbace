/*
 * Shows a paged, pull-to-refresh list of the user's sale orders for one order status, and lets the
 * user open a listed item's store page or, for status 8, the payment screen. initInjector wires in
 * the presenter, initData reads the status and current user, and initView fires the first request
 * and builds the list and refresh controls. Every request goes through the presenter, whose reply
 * arrives in setMySaleOrderData. pageNo is shared by the refresh, load-more and event paths and
 * decides whether that reply replaces or extends the list. An event-bus message can switch the
 * category type and reload from page one.
 */
package com.norlemex.estore.module.fragment.sellordertb;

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
import com.norlemex.estore.injector.components.DaggerSellOrderTbComponent;
import com.norlemex.estore.injector.modules.SellOrderTbModule;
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

public class SellOrderTbFragment extends BaseFragment implements SellOrderTbContract.View {

    @BindView(R.id.rv_sell_order)
    RecyclerView rvSellOrder;
    @Inject
    SellOrderTbContract.Presenter mPresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Status filter read from the arguments; a value of -1 is passed to the presenter as null
     * instead of a number.
     */
    private int mOrderStatus;
    private LoginBean mUser;
    private List<SaleOrderByOrderBean.PaginationBean.ListBean> mListBeans;
    private SellStoreOrderAdapter mSellStoreOrderAdapter;
    /**
     * Page last requested, starting at 1; refresh and the category event reset it, load-more
     * raises it, and a later page that comes back without data rolls it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Category sent with every request; it starts as Cons.TAO_BAO and is replaced only by the
     * refreshSellShopOrderData event.
     */
    private String mCategoryType = Cons.TAO_BAO;
    /**
     * Latest reply that carried a pagination object, whose last-page flag load-more reads; it
     * stays null until the first such reply.
     */
    private SaleOrderByOrderBean mByOrderBean;


    /**
     * Both arguments go into the bundle as Serializable, the int boxed to Integer, which is why
     * initData casts the read-back value to Integer.
     */
    public static SellOrderTbFragment newInstance(int orderStatus, String categoryType) {
        SellOrderTbFragment sellOrderFragment = new SellOrderTbFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderStatus", orderStatus);
        bundle.putSerializable("categoryType", categoryType);
        sellOrderFragment.setArguments(bundle);
        return sellOrderFragment;
    }

    @Override
    protected void initInjector() {

        DaggerSellOrderTbComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .sellOrderTbModule(new SellOrderTbModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Precondition: the fragment must come from newInstance; with no arguments, or no
        // orderStatus entry, this line throws a NullPointerException on dereference or unboxing.
        mOrderStatus = (Integer) getArguments().getSerializable("orderStatus");
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_sell_order_tb;
    }

    @Override
    protected void initView() {
        // Requests page 1 with the initial category; refresh, load-more and the category event
        // repeat this same argument list, with -1 turned into null.
        mPresenter.getMySaleOrderByOrder(mUser.getUserId(), mCategoryType, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
        mListBeans = new ArrayList<>();
        mSellStoreOrderAdapter = new SellStoreOrderAdapter(mListBeans);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_store_order_line));
        rvSellOrder.addItemDecoration(dividerItemDecoration);
        rvSellOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSellOrder.setAdapter(mSellStoreOrderAdapter);

        // The adapter shows this view whenever its data list is empty, for example after a page-1
        // reply with no orders.
        View inflate = View.inflate(mActivity, R.layout.storeorder_empty_view, null);
        mSellStoreOrderAdapter.setEmptyView(inflate);
        mSellStoreOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The position indexes the adapter's accumulated data, which after several pages
                // holds every appended item, not only the last reply.
                SaleOrderByOrderBean.PaginationBean.ListBean listBean = mSellStoreOrderAdapter.getData().get(position);
                int orderStatus = listBean.getOrderStatus();
                switch (view.getId()) {
                    case R.id.tv_right_bt:
                        // Only an order with status 8 opens the payment screen; for any other
                        // status a tap on this button does nothing here.
                        if (orderStatus == 8)
                            PaymentCashActivity.start(mActivity, listBean, mCategoryType);
                        break;
                    case R.id.rl_content:
                        // The product id is turned into a String by concatenation and sent with a
                        // fixed source tag.
                        StoreDetailsActivity.start(mActivity, "" + listBean.getProductId(), "order_to_shop");
                        break;
                }
            }
        });

        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity(), getResources().getColor(R.color.white)))
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Refresh always restarts at page 1, so the reply replaces the list
                        // instead of being appended.
                        pageNo = 1;
                        mPresenter.getMySaleOrderByOrder(mUser.getUserId(), mCategoryType, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops when the stored reply says it was the last page; before any reply with
                // pagination mByOrderBean is null, so the next page is requested anyway.
                if (mByOrderBean != null && mByOrderBean.getPagination().isLastPage()) {
                    ToastUtils.show("没有更多数据");
                    refreshLayout.setNoMoreData(true);
                } else {
                    // pageNo is raised before the request; if the reply brings no page,
                    // setMySaleOrderData lowers it again, so 3 becomes 4, the call fails, it
                    // returns to 3, and the next pull asks for page 4 again.
                    pageNo++;
                    mPresenter.getMySaleOrderByOrder(mUser.getUserId(), mCategoryType, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);
                }

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setMySaleOrderData(SaleOrderByOrderBean byOrderBean) {
        // Both indicators are finished on every reply, good or not, because this method cannot
        // tell which gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (byOrderBean != null && byOrderBean.getPagination() != null) {
            mByOrderBean = byOrderBean;
            // Holds only this reply's items; the adapter keeps the accumulated list.
            mListBeans = byOrderBean.getPagination().getList();
            // pageNo still equals the page just requested, so page 1 replaces the adapter data and
            // any later page is appended.
            if (pageNo == 1)
                mSellStoreOrderAdapter.setNewData(mListBeans);
            else mSellStoreOrderAdapter.addData(mListBeans);
        } else if (pageNo > 1) {
            // Only later pages roll back; a page-1 reply without pagination leaves pageNo at 1 and
            // the current list unchanged.
            pageNo--;
        }
    }

    /**
     * Delivered on the main thread, so it may touch the presenter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (EventTag.refreshSellShopOrderData.equals(event.getEventTag())) {
            // The event object must be a String category type; any other non-null type throws
            // ClassCastException here.
            mCategoryType = (String) event.getObject();
            // Resetting to page 1 makes the reply replace the list rather than append orders of
            // the new category to the old ones.
            pageNo = 1;
            mPresenter.getMySaleOrderByOrder(mUser.getUserId(), mCategoryType, pageNo, pageSize, mOrderStatus == -1 ? null : mOrderStatus);

        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
