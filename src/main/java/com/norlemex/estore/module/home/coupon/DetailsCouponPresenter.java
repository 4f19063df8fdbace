/*
 * Loads the user's coupons page by page and hands each page to the coupon list view. loadData
 * routes to myCouponByStatus, which requests the current page from the repository tied to the
 * view's lifecycle. On success it records the total page count and either replaces or appends the
 * view's data, then signals whether more pages remain.
 */
package com.norlemex.estore.module.home.coupon;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.data.bean.CouponDetailBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.base.ListPresenter;
import com.norlemex.estore.rxjava.observer.ProgressWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

import java.util.List;

public class DetailsCouponPresenter extends ListPresenter implements DetailsCouponContract.Presenter {
    private final DetailsCouponContract.View mDetailsCouponView;

    private final Repository mRepository;

    private LoginBean user;

    public DetailsCouponPresenter(DetailsCouponContract.View view, Repository repository) {
        // The user is read once at construction, so a user change after this point is not seen by
        // later requests.
        user = AndroidApplication.getInstance().getUser_2();
        mDetailsCouponView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }

    /**
     * The most recent page received. Only that page is held here, not the full list.
     */
    private List<CouponDetailBean.PaginationBean.ListBean> mAdapterData;

    @Override
    public void loadData(boolean refresh) {
        myCouponByStatus(refresh);
    }

    @Override
    public void myCouponByStatus(boolean refresh) {
        if (refresh) {
            // A refresh resets paging to page 1; otherwise mCurrentPage is used as it stands.
            mCurrentPage = 1;
        }
        // User id and page number are sent as strings built by concatenation, for example page 2
        // becomes "2". The status argument is null.
        mRepository
                .myCouponByStatus(user.getUserId() + "", mCurrentPage + "", null)
                .compose(mDetailsCouponView.initNetLifecycler())
                .subscribe(
                        new ProgressWrapperObserver<CouponDetailBean>(mDetailsCouponView) {
                            @Override
                            public void onSuccess(CouponDetailBean couponDetailBean) {
                                mAdapterData = couponDetailBean.getPagination().getList();
                                mTotalPage = couponDetailBean.getPagination().getTotalPage();
                                // A refresh replaces the list and a later page is appended to it.
                                if (refresh) {
                                    mDetailsCouponView.setNewData(mAdapterData);
                                } else {
                                    mDetailsCouponView.addData(mAdapterData);
                                }
                                // mTotalPage is set before isEnd() is checked, so the check uses
                                // this response's page count.
                                if (isEnd()) {
                                    mDetailsCouponView.loadEnd();
                                } else {
                                    mDetailsCouponView.loadComplete();
                                }
                            }
                        });
    }
}
