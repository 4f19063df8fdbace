/*
 * Turns the store-order screen's three requests into Repository calls. Each call is composed with
 * the view's initNetLifecycler transformer and observed through a SimpleWrapperObserver bound to
 * that same view. The presenter keeps only its view and repository. Page numbers, the status
 * filter and what to do with each result all stay in the fragment.
 */
package com.norlemex.estore.module.fragment.storeorder;

import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.OrderRemoveBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * @Title: StoreOrderPresenter
 * @Package com.norlemex.estore.module.fragment.storeorder
 * @Description: 店铺订单Presenter
 */
public class StoreOrderPresenter implements StoreOrderContract.Presenter {

    /**
     * Each method forwards one repository request and passes a successful result unchanged to the
     * view. A failed order list reaches the view as a null reply; other failures are left to
     * SimpleWrapperObserver.
     */
    private final StoreOrderContract.View mStoreOrderView;
    private final Repository mRepository;

    public StoreOrderPresenter(StoreOrderContract.View mStoreOrderView, Repository mRepository) {
        this.mStoreOrderView = NullUtils.checkNotNull(mStoreOrderView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }

    @Override
    public void getMyOrderData(int userId, String categoryId, int pagNo, int pageSize, Integer status) {
        // Arguments reach the repository unchanged, so paging and filtering rules live in the
        // fragment and the repository, not here.
        mRepository.getMyOrderData(userId, categoryId, pagNo, pageSize, status)
                .compose(mStoreOrderView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<OrderStoreBean>(mStoreOrderView) {
                    @Override
                    public void onSuccess(OrderStoreBean orderStoreBean) {
                        mStoreOrderView.setMyOrderData(orderStoreBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first. The null sent next makes
                        // the fragment stop its refresh and load-more indicators, and step pageNo
                        // back when it was above 1.
                        super.onError(e);
                        // a failed call is handled as a reply that brought no page
                        mStoreOrderView.setMyOrderData(null);
                    }
                });
    }

    @Override
    public void myOrderRemove(int orderId) {
        // Success here only means a reply arrived; the fragment checks its status and reloads only
        // on 0. Unlike getMyOrderData, no view callback runs on failure, so a failed removal
        // leaves the list unchanged.
        mRepository.myOrderRemove(orderId)
                .compose(mStoreOrderView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<OrderRemoveBean>(mStoreOrderView) {
                    @Override
                    public void onSuccess(OrderRemoveBean orderRemoveBean) {
                        mStoreOrderView.setMyOrderRemoveData(orderRemoveBean);
                    }
                });
    }

    @Override
    public void alipayLoan(int orderId, int userId) {
        // The order id comes before the user id, as in the repository call; the fragment treats a
        // "-6" status in the reply as a confirmed receipt.
        mRepository.alipayLoan(orderId, userId)
                .compose(mStoreOrderView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<LoanMallNewBean>(mStoreOrderView) {
                    @Override
                    public void onSuccess(LoanMallNewBean loanMallNewBean) {
                        mStoreOrderView.setAlipayLoanData(loanMallNewBean);
                    }
                });
    }
}
