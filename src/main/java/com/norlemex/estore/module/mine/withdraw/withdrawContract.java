/*
 * Declares both sides of the withdraw screen: four presenter requests, for bank card, account
 * detail, withdrawal and user status, each answered through its own view callback.
 */
package com.norlemex.estore.module.mine.withdraw;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.bean.WithdrawBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface withdrawContract {
    interface View extends IBaseView{

        void getBankCardData(BankCardBean bankCardBean);

        void setAccountDetailData(AccountDetailBean  mData);

        void setWithdrawData(WithdrawBean mData);

        void setUserData(UserStatusBean data);
    }
    interface Presenter extends IBasePresenter {
        void getCard(int userId);

        void getAccountDetail(int uid);

        /**
         * The last argument is the payment password; withdrawPresenter hashes it before passing it
         * on.
         */
        void withdraw(int uid, double money, String string);

        void getUserStatus(int userId);
    }
}
