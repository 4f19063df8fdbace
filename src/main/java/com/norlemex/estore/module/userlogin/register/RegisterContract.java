package com.norlemex.estore.module.userlogin.register;

import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface RegisterContract {
    interface View extends IBaseView {
        /**
         * 0: the code was sent, -1: sending failed.
         */
        void getRespondCode(int code);

        void getRegisterData(LoginBean loginBean);
    }

    interface Presenter extends IBasePresenter {
        void getCode(String phone);

        void userRegister(String phone, String code, String password, String username);
    }
}
