/*
 * Sends the receipt confirmation to the repository and reports the reply to the view. Each call
 * builds the repository request and composes it with the transformer returned by the view's
 * initNetLifecycler. It then subscribes a SimpleWrapperObserver bound to the view. onSuccess
 * passes the response and the caller's category type to a view callback, and everything other than
 * success is handled by the observer.
 */
package com.norlemex.estore.module.affirmreceiving;

import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;
import com.norlemex.estore.utils.NullUtils;

public class AffirmReceivingPresenter implements AffirmReceivingContract.Presenter {

    private final AffirmReceivingContract.View mAffirmReceivingView;
    private final Repository mRepository;

    public AffirmReceivingPresenter(AffirmReceivingContract.View view, Repository repository) {
        mAffirmReceivingView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void alipayLoanMallNew(int orderId, int userId, String password, String categoryType) {
        // The repository receives the Md5Util result rather than the typed password.
        mRepository.alipayLoanMallNew(orderId, userId, Md5Util.getMD5(password, true)).compose(mAffirmReceivingView.initNetLifecycler()).subscribe(new SimpleWrapperObserver<LoanMallNewBean>(mAffirmReceivingView) {
            @Override
            public void onSuccess(LoanMallNewBean loanMallNewBean) {
                mAffirmReceivingView.setAlipayLoanMallNewData(loanMallNewBean, categoryType);
            }
        });
    }

    @Override
    public void alipayLoan(int orderId, int userId, String password, String categoryType) {
        // This request carries only the order and user ids. Its reply goes to setAlipayLoanData,
        // which checks the status field.
        mRepository.alipayLoan(orderId, userId).compose(mAffirmReceivingView.initNetLifecycler()).subscribe(new SimpleWrapperObserver<LoanMallNewBean>(mAffirmReceivingView) {
            @Override
            public void onSuccess(LoanMallNewBean loanMallNewBean) {
                mAffirmReceivingView.setAlipayLoanData(loanMallNewBean, categoryType);
            }
        });
    }

    @Override
    public void alipayLoanMallNewOther(int orderId, int userId, String password, String categoryType) {
        // Hashes the password the same way as alipayLoanMallNew. The reply also goes to
        // setAlipayLoanMallNewData, so it is judged by the code field.
        mRepository.alipayLoanMallNewOther(orderId, userId, Md5Util.getMD5(password, true)).compose(mAffirmReceivingView.initNetLifecycler()).subscribe(new SimpleWrapperObserver<LoanMallNewBean>(mAffirmReceivingView) {
            @Override
            public void onSuccess(LoanMallNewBean loanMallNewBean) {
                mAffirmReceivingView.setAlipayLoanMallNewData(loanMallNewBean, categoryType);
            }
        });
    }
}
