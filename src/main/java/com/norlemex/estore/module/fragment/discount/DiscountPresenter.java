package com.norlemex.estore.module.fragment.discount;

import com.norlemex.estore.data.bean.CouponByStatusBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * <p>描述：优惠券p层</p>
 * <p>
 * 优惠券p层
 * 1.所有的接口都得从DiscountContract 方法中实现
 */
public class DiscountPresenter implements DiscountContract.Presenter {
    private final DiscountContract.View mDiscountView;
    private final Repository mRepository;

    public DiscountPresenter(DiscountContract.View discountView, Repository mRepository) {
        // Both dependencies are checked at construction, so later calls can use them without null
        // checks.
        this.mDiscountView = NullUtils.checkNotNull(discountView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }




    @Override
    public void getCouponData(int userId, int pageIndex, String status) {
        // compose binds the request to the view's initNetLifecycler transformer. A failure reaches
        // the view as a null reply, after SimpleWrapperObserver's message.
        mRepository.getCouponData(userId, pageIndex, status)
                .compose(mDiscountView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<CouponByStatusBean>(mDiscountView) {
                    @Override
                    public void onSuccess(CouponByStatusBean couponByStatusBean) {
                        // Forwards the page unchanged, null included. Paging and the choice of
                        // replace or append are left to the view.
                        mDiscountView.setgetCouponListData(couponByStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // a failed call is handled as a reply that brought no page
                        mDiscountView.setgetCouponListData(null);
                    }
                });
    }
}
