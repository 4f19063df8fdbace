/*
 * Sets the contract between the login screen and its presenter. The presenter side starts requests
 * for a verification code, code login, password login and a sales submission; the view side
 * receives the code-send result and the login result.
 */
package com.norlemex.estore.module.userlogin.login;

import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.LoginSendCodeBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface LoginContract {
    interface View extends IBaseView {
        void getLoginCodeResponse(LoginSendCodeBean code);


        /**
         * The type string says which login path produced the result: LoginPresenter passes
         * "codelogin" or "pwdlogin".
         */
        void getLoginData(LoginBean loginBean, String type);

    }


    interface Presenter extends IBasePresenter {
        /**
         * 获取验证码
         *
         * @param phone
         */
        void getLoginCode(String phone);

        /**
         * 登录 (验证码登录)
         *
         * @param phone
         * @param vCode
         * @param appInstallID
         */
        void LoginByCode(String phone, String vCode, String appInstallID);

        /**
         * 登录 (密码登录)
         *
         * @param phone
         * @param pwd
         */
        void loginByPwd(String phone, String pwd);

        /**
         * 提交销售
         * @param salesId
         */
        void submitMySales(int salesId);

    }
}
