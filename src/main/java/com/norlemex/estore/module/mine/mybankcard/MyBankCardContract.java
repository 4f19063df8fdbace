/*
 * Pairs a view that receives the card list and the set-default reply with a presenter that starts
 * those requests. Users and cards are identified by int ids.
 */
package com.norlemex.estore.module.mine.mybankcard;

import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.data.bean.DefaultBankBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface MyBankCardContract {

    interface View extends IBaseView {
        void getBankCardData(BankCardBean bankCardBean);

        void getDefaultBankData(DefaultBankBean defaultBankBean);
    }

    interface Presenter extends IBasePresenter {
        void getCard(int userId);

        void setDefaultBank(int userId, int cardId);

    }
}
