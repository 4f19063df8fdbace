/*
 * Defines both sides of the password-change screen. The presenter accepts requests to send a code
 * and to update the password, and the view receives each server response as a bean.
 */
package com.norlemex.estore.module.mine.resetloginpassword;

import com.norlemex.estore.data.bean.ResetPwdSendCodeBean;
import com.norlemex.estore.data.bean.UpdateLoginPasswordBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * 登录密码修改-契约类
 *
 */

public interface ResetLoginPasswordContract {
    /**
     * Extends IBaseView, which the presenter also uses to supply the network lifecycle transformer
     * and its observers.
     */
    interface View extends IBaseView {

        /**
         * 获取忘记密码发送验证码接口数据
         * @param data
         */
        void getResetPwdCodeData(ResetPwdSendCodeBean data);

        /**
         * 获取密码修改接口数据
         * @param data
         */
        void getUpdateLoginPasswordData(UpdateLoginPasswordBean data);
    }

    /**
     * Both calls take raw user input; any transformation such as hashing belongs to the
     * implementation.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 获取忘记密码发送验证码接口data
         * @param phone
         */
        void getResetPwdSendCode(String phone);

        /**
         * 获取密码修改接口data
         *
         * @param phone
         * @param vCode
         * @param password
         */
        void updateLoginPassword(String phone, String vCode, String password);
    }
}
