/*
 * Pairs the fund screen with its presenter: the presenter fetches account detail by user id, and
 * the view receives the resulting bean.
 */
package com.norlemex.estore.module.mine.myfund;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface MyFundContract {
    interface View extends IBaseView {
        void setAccountDetailData(AccountDetailBean bean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取账户信息
         * @param userId
         */
        void getAccountDetail(int userId);

    }
}
