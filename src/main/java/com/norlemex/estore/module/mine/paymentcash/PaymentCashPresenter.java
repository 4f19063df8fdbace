/*
 * Carries out the contract's three requests against the Repository. Each call composes the view's
 * network lifecycle transformer and subscribes a SimpleWrapperObserver built with the view. Only
 * onSuccess is overridden, so each result goes straight to the matching View callback, and errors
 * go to whatever handling SimpleWrapperObserver gives.
 */
package com.norlemex.estore.module.mine.paymentcash;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.OrderNewsByProductBean;
import com.norlemex.estore.data.bean.PayMyOrderDepositBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class PaymentCashPresenter implements PaymentCashContract.Presenter {
    private final PaymentCashContract.View mPaymentCashView;
    private final Repository mRepository;

    public PaymentCashPresenter(PaymentCashContract.View view, Repository repository) {
        // Both dependencies are checked once when the presenter is built, so later calls do no
        // null checks.
        this.mPaymentCashView = NullUtils.checkNotNull(view);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getAccountDetail(int userId) {
        mRepository.getAccountDetail(userId)
                .compose(mPaymentCashView.<AccountDetailBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AccountDetailBean>(mPaymentCashView) {
                    @Override
                    public void onSuccess(AccountDetailBean accountDetail) {
                        mPaymentCashView.setAccountDetailData(accountDetail);
                    }
                });
    }

    @Override
    public void payMyOrderDeposit(int orderId, int userId, final double productFee, String payPassword) {
        // The deposit amount and password go through unchanged. The status in the reply is only
        // read by setPayMyOrderDepositData.
        mRepository.payMyOrderDeposit(orderId, userId, productFee, payPassword)
                .compose(mPaymentCashView.<PayMyOrderDepositBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<PayMyOrderDepositBean>(mPaymentCashView) {

                    @Override
                    public void onSuccess(PayMyOrderDepositBean bean) {
                        mPaymentCashView.setPayMyOrderDepositData(bean);
                    }
                });
    }

    @Override
    public void getOrderNewsByProductId(int productId) {
        // Looked up by product id alone. The activity chooses whose id to send and how the
        // returned order is shown.
        mRepository.getOrderNewsByProductId(productId)
                .compose(mPaymentCashView.<OrderNewsByProductBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<OrderNewsByProductBean>(mPaymentCashView) {

                    @Override
                    public void onSuccess(OrderNewsByProductBean bean) {
                        mPaymentCashView.setOrderNewsData(bean);
                    }
                });
    }
}
