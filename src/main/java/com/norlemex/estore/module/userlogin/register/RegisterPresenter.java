package com.norlemex.estore.module.userlogin.register;

import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.VerificationBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;
import com.norlemex.estore.utils.NullUtils;

public class RegisterPresenter implements RegisterContract.Presenter {
    private final RegisterContract.View mRegisterView;
    private final Repository mRepository;

    public RegisterPresenter(RegisterContract.View registerView, Repository repository) {
        this.mRegisterView = NullUtils.checkNotNull(registerView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getCode(String phone) {
        mRepository.getCode(phone)
                .compose(mRegisterView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<VerificationBean>(mRegisterView) {
                    @Override
                    public void onSuccess(VerificationBean verificationBean) {
                        mRegisterView.getRespondCode(verificationBean.getStatus() == 0 ? 0 : -1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRegisterView.getRespondCode(-1);
                    }
                });
    }

    @Override
    public void userRegister(String phone, String code, String password, String username) {
        mRepository.userRegister(phone, code, Md5Util.getMD5(password, false), username)
                .compose(mRegisterView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<LoginBean>(mRegisterView) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        mRegisterView.getRegisterData(loginBean);
                    }
                });
    }
}
