/*
 * Pairs the withdrawal result view with its presenter: the presenter's getWithdrawData leads to
 * the view's setWithdrawData.
 */
package com.norlemex.estore.module.mine.submitwithdraw;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SubmitWithdrawContract {
    interface View extends IBaseView{

        void setWithdrawData();
    }
    interface Presenter extends IBasePresenter{
        void getWithdrawData();
    }
}
