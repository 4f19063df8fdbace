/*
 * Lists the user's products for sale for an order status passed in the arguments, in a paged
 * RecyclerView with pull-to-refresh and load-more. initData reads the status and the logged-in
 * user. initView then requests page 1, builds the adapter and wires the listeners. Each reply
 * comes back through the presenter to setMySaleProductData, where pageNo decides whether it
 * replaces the list or is appended. Item clicks open a call dialog, an order detail or a store
 * detail screen, depending on the tapped view and the product status.
 */
package com.norlemex.estore.module.fragment.salestore;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.SaleStoreAdapter;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.MySaleProductBean;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.injector.components.DaggerSaleStoreFragmentComponent;
import com.norlemex.estore.injector.modules.SaleStoreFragmentModule;
import com.norlemex.estore.module.base.BaseFragment;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailActivity;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreActivity;
import com.norlemex.estore.utils.toast.ToastUtils;
import com.norlemex.estore.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SaleStoreFragmentFragment extends BaseFragment implements SaleStoreFragmentContract.View{
    @Inject
    SaleStoreFragmentContract.Presenter mPresenter;

    @BindView(R.id.rv_salestore)
    RecyclerView rvSalestore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Status from the arguments; -1 is sent to the presenter as a null productStatus.
     */
    private int mOrderStatus;

    private SaleStoreAdapter mSaleStoreAdapter;
    private LoginBean mUser;
    /**
     * Starts as the list given to the adapter, then points only at the latest page's list; the
     * adapter's getData holds everything shown.
     */
    private List<MySaleProductBean.PaginationBean.ListBean> mListBeans;
    /**
     * Last non-null reply, read by load-more for isLastPage; it stays null until the first
     * successful reply, so load-more requests without that check until then.
     */
    private MySaleProductBean mSaleProductBean;
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * The status is stored as a Serializable Integer under orderStatus, and initData casts it back
     * to Integer.
     */
    public static SaleStoreFragmentFragment newInstance(int type) {
        SaleStoreFragmentFragment saleStoreFragmentFragment = new SaleStoreFragmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("orderStatus", type);
        saleStoreFragmentFragment.setArguments(args);
        return saleStoreFragmentFragment;
    }

    @Override
    protected void initInjector() {
        DaggerSaleStoreFragmentComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .saleStoreFragmentModule(new SaleStoreFragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        mOrderStatus = (Integer) getArguments().getSerializable("orderStatus");
        mUser = AndroidApplication.getInstance().getUser_2();

    }

    @Override
    protected void initView() {
        // Reads mUser and mOrderStatus, so initData must already have run.
        mPresenter.getMySaleProduct(mUser.getUserId(), mOrderStatus == -1 ? null : mOrderStatus, pageNo, pageSize);
        mListBeans = new ArrayList<>();
        mSaleStoreAdapter = new SaleStoreAdapter(mListBeans);
        rvSalestore.setLayoutManager(new LinearLayoutManager(mActivity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_store_order_line));
        rvSalestore.addItemDecoration(itemDecoration);
        View emptyView = View.inflate(mActivity, R.layout.salestore_empty_view, null);
        // The empty view shows while the adapter holds no items.
        mSaleStoreAdapter.setEmptyView(emptyView);
        rvSalestore.setAdapter(mSaleStoreAdapter);
        mSaleStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data rather than mListBeans, since after a load-more
                // mListBeans holds only the last page.
                MySaleProductBean.PaginationBean.ListBean listBean = (MySaleProductBean.PaginationBean.ListBean) mSaleStoreAdapter.getData().get(position);
                if (view.getId() == R.id.tv_confirm) {
                    // Statuses 1 and 3 open the call dialog through the host, which must be a
                    // SaleOnlineStoreActivity for the cast to hold; 5, 6 and 7 open the order
                    // detail; any other status does nothing.
                    switch (listBean.getProductStatus()) {
                        case 1:
                            ((SaleOnlineStoreActivity) getActivity()).addFragment(DialogCallPhoneFragment.newInstance("1"));
                            break;
                        case 3:
                            ((SaleOnlineStoreActivity) getActivity()).addFragment(DialogCallPhoneFragment.newInstance("1"));
                            break;
                        case 5:
                            OrderDetailActivity.start(mActivity, listBean);
                            break;
                        case 6:
                            OrderDetailActivity.start(mActivity, listBean);
                            break;
                        case 7:
                            OrderDetailActivity.start(mActivity, listBean);
                            break;
                    }
                }
                // A tap on the row body opens the store detail, passing the product id as a string
                // and the tag order_to_shop.
                if (view.getId() == R.id.rl_content) {
                    StoreDetailsActivity.start(mActivity, listBean.getProductId()+"", "order_to_shop");
                }
            }
        });

        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity(), getResources().getColor(R.color.white)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so a successful reply replaces the list rather than
                // appending.
                pageNo = 1;
                mPresenter.getMySaleProduct(mUser.getUserId(), mOrderStatus == -1 ? null : mOrderStatus, pageNo, pageSize);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the stored reply says its page is the last, no request is made: a toast
                // shows and further load-more is switched off.
                if (mSaleProductBean != null && mSaleProductBean.getPagination().isLastPage()) {
                    ToastUtils.show("没有更多数据");
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // Example: with pages 1 and 2 shown, this asks for page 3 of 10 items.
                pageNo++;
                mPresenter.getMySaleProduct(mUser.getUserId(), mOrderStatus == -1 ? null : mOrderStatus, pageNo, pageSize);
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_sale_store_fragment;
    }

    @Override
    public void setMySaleProductData(MySaleProductBean saleProductBean) {
        // Both spinners stop on every reply, success or failure, whichever one started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();


        // A null body or pagination keeps the current list and the last stored page state; a
        // load-more that brought no page asks for the same page next time.
        if(saleProductBean ==null || saleProductBean.getPagination()==null){
            if (pageNo > 1) {
                // For example, a failed request for page 3 leaves pageNo at 2.
                pageNo--;
            }
            return;
        }

        mSaleProductBean = saleProductBean;
        mListBeans = saleProductBean.getPagination().getList();
        // Page 1 replaces everything shown; later pages are appended after it.
        if (pageNo == 1) {
            mSaleStoreAdapter.setNewData(mListBeans);
        } else {
            mSaleStoreAdapter.addData(mListBeans);
        }
    }

}
