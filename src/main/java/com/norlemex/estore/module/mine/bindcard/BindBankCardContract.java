/*
 * Pairs the bank-card binding screen with its presenter: addCard takes a user id, khName, a bank
 * id, a branch and a card number, and the view receives the result in addCardData.
 */
package com.norlemex.estore.module.mine.bindcard;

import com.norlemex.estore.data.bean.AddCardBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface BindBankCardContract {

    interface View extends IBaseView {
        void addCardData(AddCardBean bean);
    }

    interface Presenter extends IBasePresenter {
        //绑定银行卡
        void addCard(int userId, String khName, int bankId, String bankBranch, String cardNum);
    }
}
