/*
 * Declares the forgotten-password screen's view callbacks and the two presenter requests they
 * answer: getForgetPswCode leads to getCodeResponse, and findPassword leads to
 * getFindPasswordDaata.
 */
package com.norlemex.estore.module.userlogin.forgetpassword;

import com.norlemex.estore.data.bean.FindPasswordBean;
import com.norlemex.estore.data.bean.FindPwdsendCodeBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface ForgetPasswordContract {
    interface View extends IBaseView {
        void getFindPasswordDaata(FindPasswordBean findPasswordBean);

        void getCodeResponse(FindPwdsendCodeBean findPwdsendCodeBean);

    }

    interface Presenter extends IBasePresenter {
        /**
         * The shown caller passes values with spaces removed and the password in plain text; the
         * presenter hashes it.
         */
        void findPassword(String phone, String verificationCode, String password);

        void getForgetPswCode(String phone);


    }
}
