/*
 * Turns the forgotten-password screen's requests into repository calls and hands each successful
 * result back to the view. Both calls pass through the view's initNetLifecycler transformer before
 * subscribing with a SimpleWrapperObserver built on the view. Only onSuccess is overridden here.
 */
package com.norlemex.estore.module.userlogin.forgetpassword;

import com.norlemex.estore.data.bean.FindPasswordBean;
import com.norlemex.estore.data.bean.FindPwdsendCodeBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;
import com.norlemex.estore.utils.NullUtils;

public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {


    private final ForgetPasswordContract.View mForgetPasswordView;
    private final Repository mRepository;

    public ForgetPasswordPresenter(ForgetPasswordContract.View forgetPasswordView, Repository repository) {
        this.mForgetPasswordView = NullUtils.checkNotNull(forgetPasswordView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void findPassword(String userTel, String verificationCode, String password) {
        // Md5Util hashes the password before it leaves the presenter, while the phone and code go
        // through unchanged.
        mRepository.findPassword(userTel,verificationCode,Md5Util.getMD5(password, false))
                .compose(mForgetPasswordView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<FindPasswordBean>(mForgetPasswordView) {
                    @Override
                    public void onSuccess(FindPasswordBean findPasswordBean) {
                        mForgetPasswordView.getFindPasswordDaata(findPasswordBean);
                    }
                });

    }

    @Override
    public void getForgetPswCode(String phone) {
        // The phone is not checked here; the activity validates it before calling.
        mRepository.getForgetPswCode(phone)
                .compose(mForgetPasswordView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<FindPwdsendCodeBean>(mForgetPasswordView) {
                    @Override
                    public void onSuccess(FindPwdsendCodeBean findPwdsendCodeBean) {
                        // The bean is passed on as received, and the activity interprets its
                        // status.
                        mForgetPasswordView.getCodeResponse(findPwdsendCodeBean);
                    }
                });
    }
}
