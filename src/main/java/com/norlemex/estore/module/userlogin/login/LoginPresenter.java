/*
 * Carries out the login contract by calling Repository for each request. Each stream is composed
 * with the view's initNetLifecycler transformer and subscribed with a SimpleWrapperObserver built
 * from the same view. The two login requests and the code request hand their result bean straight
 * to the view. The sales submission result is dropped.
 */
package com.norlemex.estore.module.userlogin.login;

import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.LoginSendCodeBean;
import com.norlemex.estore.data.bean.SubmitMySalesBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;
import com.norlemex.estore.utils.NullUtils;

public class LoginPresenter implements LoginContract.Presenter {
    private final LoginContract.View mLoginView;
    private final Repository mRepository;

    public LoginPresenter(LoginContract.View loginView, Repository repository) {
        // Both dependencies are final and shared by every request method, so the view passed here
        // is the one that receives all callbacks.
        this.mLoginView = NullUtils.checkNotNull(loginView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getLoginCode(String phone) {
        // The view's result callback is only reached through onSuccess; other outcomes are left to
        // SimpleWrapperObserver, which also receives the view.
        mRepository.getLoginCode(phone)
                .compose(mLoginView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<LoginSendCodeBean>(mLoginView) {
                    @Override
                    public void onSuccess(LoginSendCodeBean loginSendCodeBean) {
                        mLoginView.getLoginCodeResponse(loginSendCodeBean);
                    }
                });
    }

    @Override
    public void LoginByCode(String phone, String vCode, String appInstallID) {
        mRepository.loginByCode(phone, vCode, appInstallID)
                .compose(mLoginView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<LoginBean>(mLoginView) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // Tagging the result "codelogin" lets the view tell this path apart from
                        // password login, since both deliver a LoginBean.
                        mLoginView.getLoginData(loginBean, "codelogin");
                    }
                });
    }

    @Override
    public void loginByPwd(String phone, String pwd) {
        // The repository receives what Md5Util.getMD5 returns for the password, not the typed
        // text.
        mRepository.loginByPwd(phone, Md5Util.getMD5(pwd, false))
                .compose(mLoginView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<LoginBean>(mLoginView) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // The "pwdlogin" tag marks results that came from the password path.
                        mLoginView.getLoginData(loginBean, "pwdlogin");
                    }
                });
    }

    @Override
    public void submitMySales(int salesId) {
        // The request still runs and goes through the lifecycle transformer, but onSuccess is
        // empty, so the view is never told the submission succeeded.
        mRepository.submitMySales(salesId)
                .compose(mLoginView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SubmitMySalesBean>(mLoginView) {
                    @Override
                    public void onSuccess(SubmitMySalesBean submitMySalesBean) {
                    }
                });
    }

}
