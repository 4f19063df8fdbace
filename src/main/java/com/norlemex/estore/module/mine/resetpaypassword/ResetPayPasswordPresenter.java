/*
 * Turns the two contract requests into repository calls and hands their results to the view. Each
 * method builds the repository stream, composes it with the view's initNetLifecycler transformer,
 * and subscribes a SimpleWrapperObserver built on the same view. Only the success callback is
 * overridden, and it passes the bean to the view unchanged.
 */
package com.norlemex.estore.module.mine.resetpaypassword;

import com.norlemex.estore.data.bean.ResetPayPwdBean;
import com.norlemex.estore.data.bean.ResetPaymentPwdBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class ResetPayPasswordPresenter implements ResetPayPasswordContract.Presenter {
    private final ResetPayPasswordContract.View mResetPayPasswordView;
    private final Repository mRepository;

    /**
     * Both arguments go through NullUtils.checkNotNull before being stored; the parameter named
     * loginView receives the reset screen's view.
     */
    public ResetPayPasswordPresenter(ResetPayPasswordContract.View loginView, Repository repository) {
        this.mResetPayPasswordView = NullUtils.checkNotNull(loginView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getResetPayPwdSendCode(int userId) {
        mRepository.getResetPayPwdSendCode(userId)
                .compose(mResetPayPasswordView.<ResetPayPwdBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<ResetPayPwdBean>(mResetPayPasswordView) {
                    @Override
                    public void onSuccess(ResetPayPwdBean resetPayPwdBean) {
                        mResetPayPasswordView.getResetPayCodeResponse(resetPayPwdBean);
                    }
                });
    }

    @Override
    public void resetPaymentPwd(int userId, String pwd2, String code) {
        // Arguments are passed in the order user id, new password, code; the activity supplies the
        // confirmed password and the trimmed code.
        mRepository.resetPaymentPwd(userId, pwd2, code)
                .compose(mResetPayPasswordView.<ResetPaymentPwdBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<ResetPaymentPwdBean>(mResetPayPasswordView) {
                    @Override
                    public void onSuccess(ResetPaymentPwdBean resetPaymentPwdBean) {
                        mResetPayPasswordView.getResetPayPwdData(resetPaymentPwdBean);
                    }
                });
    }
}
