/*
 * Lists the user's coupons so one can be picked for a purchase, and reports the choice back over
 * EventBus. start passes the preselected coupon id and the current price as intent extras,
 * initView reads them into the adapter, and loadData starts a pull-to-refresh whose pages the
 * injected presenter delivers. A tap on a row child either clears the selection or selects that
 * coupon, posts a selectCounponId event and closes the screen; coupons whose minimum price exceeds
 * the current price are refused with a toast.
 */
package com.norlemex.estore.module.home.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.DetailsCouponAdapter;
import com.norlemex.estore.data.bean.CouponDetailBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerDetailsCouponComponent;
import com.norlemex.estore.injector.modules.DetailsCouponModule;
import com.norlemex.estore.module.base.ListNewActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DetailsCouponActivity
        extends ListNewActivity<DetailsCouponContract.Presenter, DetailsCouponAdapter>
        implements DetailsCouponContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Id of the coupon already chosen, or -1 when none was passed in.
     */
    private int activityCouponId;

    /**
     * Amount compared against each coupon's least price to decide whether it can be chosen.
     */
    private float currentPirce;

    /**
     * The extra keys here must match the ones initView reads.
     */
    public static void start(Context context, int activityCouponId, float currentPirce) {
        Intent intent = new Intent(context, DetailsCouponActivity.class);
        intent.putExtra("activityCouponId", activityCouponId);
        intent.putExtra("currentPirce", currentPirce);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        DaggerDetailsCouponComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .detailsCouponModule(new DetailsCouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int setEmptyLayoutId() {
        return R.layout.error_no_coupon_content;
    }

    @Override
    protected void initView() {
        super.initView();
        // Missing extras fall back to -1. With a price of -1, a coupon can only be chosen if its
        // least price is -1 or lower, so taps normally show the failure toast.
        activityCouponId = getIntent().getIntExtra("activityCouponId", -1);
        currentPirce = getIntent().getFloatExtra("currentPirce", -1);
        mAdapter.setOnItemChildClickListener(this);
        // Ids of 0 or below, including the -1 default, mean nothing is preselected.
        if (activityCouponId > 0) {
            mAdapter.setSelecCurrent(activityCouponId);
        }
        mAdapter.setCurrentValue(currentPirce);
    }

    @Override
    protected String setToolbarTitle() {
        return getResources().getString(R.string.main_home_details_coupon);
    }

    @Override
    protected void loadData() {
        // The refresh layout's refresh drives the first page load; initData is left empty.
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DetailsCouponAdapter detailsCouponAdapter = (DetailsCouponAdapter) adapter;
        List<CouponDetailBean.PaginationBean.ListBean> dataList =
                detailsCouponAdapter.getData();
        CouponDetailBean.PaginationBean.ListBean listBean =
                (CouponDetailBean.PaginationBean.ListBean) dataList.get(position);
        // For example, a current price of 50 allows a coupon with least price 30 but refuses one
        // with least price 80.
        if (currentPirce >= listBean.getCouponLeastPrice()) {
            // Tapping the already selected coupon clears the selection
            if (((DetailsCouponAdapter) mAdapter).getData()
                            .get(position)
                            .getActivityCouponId()
                    == activityCouponId) {
                // A null payload tells listeners to drop the selected coupon.
                EventBus.getDefault().post(new MessageEvent(EventTag.selectCounponId, null));
                finish();
            } else {
                detailsCouponAdapter.setSelecCurrent(position);
                detailsCouponAdapter.notifyDataSetChanged();
                // The selected bean is sent as the event payload. The screen then finishes, so the
                // adapter update is only visible until it closes.
                EventBus.getDefault().post(new MessageEvent(EventTag.selectCounponId, listBean));
                finish();
            }
        } else {
            // Coupons whose least price exceeds the current price are refused with a failure
            // toast, and the screen stays open.
            toastFailed("无法选择，服务费额度不足!");
        }
    }

    @Override
    protected void initData() {}

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_toolbar_new_list;
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }
}
