/*
 * Shows a paged coupon list for one status, requested through the injected presenter and received
 * back in setgetCouponListData. initData must run before initView, which sends the first request
 * for page 1 and wires pull-to-refresh and load-more. The shared pageNo decides whether a reply
 * replaces or extends the adapter's data, and it is stepped back when a later page brings nothing.
 * Tapping a coupon's use button posts a search event and closes the host activity.
 */
package com.norlemex.estore.module.fragment.discount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.DiscountAdapter;
import com.norlemex.estore.data.bean.CouponByStatusBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.request.SearchRequestBean;
import com.norlemex.estore.injector.components.DaggerDiscountComponent;
import com.norlemex.estore.injector.modules.DiscountModule;
import com.norlemex.estore.module.base.BaseFragment;
import com.norlemex.estore.utils.toast.ToastUtils;
import com.norlemex.estore.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：优惠券</p>
 */
public class DiscountFragment extends BaseFragment implements DiscountContract.View {
    @Inject
    DiscountContract.Presenter mPresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;
    /**
     * Coupon status read from the arguments; the value "-1" is sent to the presenter as a null
     * status, and any other value is sent unchanged.
     */
    private String mStatus;
    private LoginBean mUser;
    /**
     * One-based page last requested: refresh resets it to 1, load-more raises it, and a later page
     * that returns no list lowers it again.
     */
    private int pageNo = 1;
    private List<CouponByStatusBean.PaginationBean.ListBean> beanList;
    private DiscountAdapter mDiscountAdapter;
    /**
     * Most recent reply, or null after a failed request; load-more reads it to tell whether the
     * last page has been reached.
     */
    private CouponByStatusBean mCouponByStatusBean;


    public DiscountFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the status under the key "status", which initData reads back, so initData expects the
     * fragment to have been created here.
     */
    public static DiscountFragment newInstance(String status) {
        DiscountFragment fragment = new DiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initInjector() {
        // Builds the Dagger component from the application component and a DiscountModule holding
        // this fragment as the view, then injects mPresenter, which initView's first request
        // needs.
        DaggerDiscountComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .discountModule(new DiscountModule(this)).build().inject(this);
    }
    @Override
    protected void initData() {
        mStatus = (String) getArguments().getSerializable("status");
        mUser = AndroidApplication.getInstance().getUser_2();

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_discount;
    }

    @Override
    protected void initView() {
        // Needs mUser and mStatus already set by initData.
        mPresenter.getCouponData(mUser.getUserId(), pageNo, TextUtils.equals("-1", mStatus) ? null : mStatus);
        mDiscountAdapter = new DiscountAdapter(beanList);
        // The adapter shows this while its data is empty, for example when page 1 holds no
        // coupons.
        View view = View.inflate(mActivity, R.layout.discount_empty_view, null);
        mDiscountAdapter.setEmptyView(view);
        rvDiscount.setAdapter(mDiscountAdapter);
        rvDiscount.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity(),getResources().getColor(R.color.white)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so setgetCouponListData replaces the list instead of
                // appending to it.
                pageNo = 1;
                mPresenter.getCouponData(mUser.getUserId(), pageNo, TextUtils.equals("-1", mStatus) ? null : mStatus);

            }
        }) .setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Stops when the previous reply marked its page as the last, leaving pageNo
                // unchanged. With no reply yet, or a failed one, the next page is requested
                // anyway.
                if (mCouponByStatusBean!=null&&mCouponByStatusBean.getPagination()!=null&&mCouponByStatusBean.getPagination().isLastPage()){
                    ToastUtils.show("没有更多数据");
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                pageNo++;
                mPresenter.getCouponData(mUser.getUserId(), pageNo, TextUtils.equals("-1", mStatus) ? null : mStatus);

            }
        });
        mDiscountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_use) {
                    // Maps the categoryType string to a number and then to a classType: "0" and
                    // "2" give 1, "1" gives 2, "3" gives 3, and any other string gives -1, which
                    // keeps the default of 1.
                    String categoryType = mDiscountAdapter.getData().get(position).getCategoryType();
                    int realCatetypegory;
                    switch (categoryType) {
                        case "0":
                            realCatetypegory = 0;
                            break;
                        case "1":
                            realCatetypegory = 1;
                            break;
                        case "2":
                            realCatetypegory = 2;
                            break;
                        case "3":
                            realCatetypegory = 3;
                            break;
                        default:
                            realCatetypegory = -1;
                    }
                    int classType = 1;
                    switch (realCatetypegory) {
                        case 0:
                            classType = 1;
                            break;
                        case 1:
                            classType = 2;
                            break;
                        case 2:
                            classType = 1;
                            break;
                        case 3:
                            classType = 3;
                            break;
                        default:
                            break;
                    }
                    // Posts a search event with no keyword and the chosen classType, so
                    // categoryType "1" searches with classType 2, then closes the host activity.
                    EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords, new SearchRequestBean(null, classType)));
                    getActivity().finish();
                }
            }
        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void setgetCouponListData(CouponByStatusBean couponByStatusBean) {
        // Both indicators are finished on every reply, so neither refresh nor load-more stays
        // spinning, whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Kept even when null, so after a failure load-more no longer sees a last-page flag.
        mCouponByStatusBean=couponByStatusBean;
        if (couponByStatusBean!=null&&couponByStatusBean.getPagination()!=null&&couponByStatusBean.getPagination().getList()!=null){
            beanList = couponByStatusBean.getPagination().getList();
            // The shared pageNo, not the reply, decides the mode: page 1 replaces the adapter's
            // data and later pages append to it.
            if (pageNo==1){
                mDiscountAdapter.setNewData(beanList);
            }else {
                mDiscountAdapter.addData(beanList);
            }
        } else if (pageNo > 1) {
            // A later page with no list, including a failure that the presenter reports as null,
            // undoes the increment. If page 3 fails, pageNo goes back to 2 and the next load-more
            // asks for page 3 again. On page 1, pageNo stays at 1.
            pageNo--;
        }
    }


}
