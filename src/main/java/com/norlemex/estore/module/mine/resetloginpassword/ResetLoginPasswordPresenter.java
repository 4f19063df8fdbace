/*
 * Sends the screen's two requests to the repository and hands each result back to the view. Both
 * methods compose the repository observable with the view's initNetLifecycler. Each then
 * subscribes a SimpleWrapperObserver built on the view, overriding only onSuccess to forward the
 * bean; other outcomes are left to that observer.
 */
package com.norlemex.estore.module.mine.resetloginpassword;

import com.norlemex.estore.data.bean.ResetPwdSendCodeBean;
import com.norlemex.estore.data.bean.UpdateLoginPasswordBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;
import com.norlemex.estore.utils.NullUtils;

public class ResetLoginPasswordPresenter implements ResetLoginPasswordContract.Presenter {

    private final ResetLoginPasswordContract.View mResetLoginPasswordView;
    private final Repository mRepository;

    /**
     * Missing dependencies are rejected at construction through NullUtils.checkNotNull, so the
     * request methods use both fields without checks.
     */
    public ResetLoginPasswordPresenter(ResetLoginPasswordContract.View view, Repository repository) {
        mResetLoginPasswordView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getResetPwdSendCode(String phone) {
        mRepository.getResetPwdSendCode(phone)
                .compose(mResetLoginPasswordView.<ResetPwdSendCodeBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<ResetPwdSendCodeBean>(mResetLoginPasswordView) {
                    @Override
                    public void onSuccess(ResetPwdSendCodeBean resetPwdSendCodeBeans) {
                        mResetLoginPasswordView.getResetPwdCodeData(resetPwdSendCodeBeans);
                    }
                });
    }

    @Override
    public void updateLoginPassword(String phone, String vCode, String password) {
        // Only the MD5 digest from Md5Util is passed on, so the plain password from the activity
        // never goes to the repository.
        mRepository.updateLoginPassword(phone, vCode, Md5Util.getMD5(password, false))
                .compose(mResetLoginPasswordView.<UpdateLoginPasswordBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<UpdateLoginPasswordBean>(mResetLoginPasswordView) {
                    @Override
                    public void onSuccess(UpdateLoginPasswordBean updateLoginPasswordBeans) {
                        mResetLoginPasswordView.getUpdateLoginPasswordData(updateLoginPasswordBeans);
                    }
                });
    }
}
