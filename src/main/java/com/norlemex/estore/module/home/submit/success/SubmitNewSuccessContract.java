/*
 * Pairs an empty View and Presenter interface for the order-submitted screen, each extending only
 * the base contract types.
 */
package com.norlemex.estore.module.home.submit.success;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 *Description:订单提交成功(新)
 */

public interface SubmitNewSuccessContract {

    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter{

    }
}
