/*
 * Forwards the three order requests from the contract to the Repository and hands each reply back
 * to the view. Each call passes the repository's stream through the view's initNetLifecycler
 * transformer, then subscribes a SimpleWrapperObserver built with the view. Only successful
 * replies reach the view's setters, except in getMyOrderData, which also reports a failure to the
 * view.
 */
package com.norlemex.estore.module.fragment.StoreOrdertb;

import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.OrderRemoveBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * Es-店铺订单
 */

public class StoreOrderTbPresenter implements StoreOrderTbContract.Presenter {

    private final StoreOrderTbContract.View mStoreOrderTbView;
    private final Repository mRepository;

    public StoreOrderTbPresenter(StoreOrderTbContract.View view, Repository mRepository) {
        this.mStoreOrderTbView = NullUtils.checkNotNull(view);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }

    @Override
    public void getMyOrderData(int userId, String categoryId, int pageNum, int pageSize, Integer orderStatus) {//查询订单
        mRepository.getMyOrderData(userId, categoryId, pageNum, pageSize, orderStatus)
                .compose(mStoreOrderTbView.<OrderStoreBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<OrderStoreBean>(mStoreOrderTbView) {
                    // A failure reaches the view as a null reply, after SimpleWrapperObserver's
                    // message.
                    @Override
                    public void onSuccess(OrderStoreBean orderStoreBean) {
                        mStoreOrderTbView.setMyOrderData(orderStoreBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handling runs first; the null reply then lets the
                        // fragment end the refresh or load-more and move pageNo back.
                        super.onError(e);
                        // a failed call is handled as a reply that brought no page
                        mStoreOrderTbView.setMyOrderData(null);
                    }
                });
    }

    @Override
    public void myOrderRemove(int orderId) {//取消订单
        mRepository.myOrderRemove(orderId).compose(mStoreOrderTbView.<OrderRemoveBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<OrderRemoveBean>(mStoreOrderTbView) {
                    @Override
                    public void onSuccess(OrderRemoveBean orderRemoveBean) {
                        mStoreOrderTbView.setMyOrderRemoveData(orderRemoveBean);
                    }
                });
    }

    @Override
    public void alipayLoan(int orderNo, int userId) {//确认收货
        mRepository.alipayLoan(orderNo, userId).compose(mStoreOrderTbView.<LoanMallNewBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<LoanMallNewBean>(mStoreOrderTbView) {
                    @Override
                    public void onSuccess(LoanMallNewBean loanMallBean) {
                        mStoreOrderTbView.setAlipayLoanData(loanMallBean);
                    }
                });
    }
}
