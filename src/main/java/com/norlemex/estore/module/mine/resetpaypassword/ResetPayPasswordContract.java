/*
 * Pairs the presenter and view roles for the payment password reset. The presenter makes a code
 * request and a reset request, each keyed by user id, and the view receives one result bean per
 * request.
 */
package com.norlemex.estore.module.mine.resetpaypassword;

import com.norlemex.estore.data.bean.ResetPayPwdBean;
import com.norlemex.estore.data.bean.ResetPaymentPwdBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface ResetPayPasswordContract {
     interface Presenter extends IBasePresenter{
         void getResetPayPwdSendCode(int userId);
         void resetPaymentPwd( int userId, String pwd2,  String code);
     }
     interface View extends IBaseView{
         void getResetPayCodeResponse(ResetPayPwdBean bean);
         void getResetPayPwdData(ResetPaymentPwdBean rpwdBean);
     }
}
