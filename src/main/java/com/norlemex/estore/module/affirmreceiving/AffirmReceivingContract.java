/*
 * Pairs the receipt-confirmation screen with its presenter. Each presenter call takes the order
 * id, the user id, the entered password and a category type, and the category type comes back
 * unchanged in the matching view callback.
 */
package com.norlemex.estore.module.affirmreceiving;

import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface AffirmReceivingContract {

    interface View extends IBaseView {
        void setAlipayLoanData(LoanMallNewBean data, String categoryType);

        void setAlipayLoanMallNewData(LoanMallNewBean data, String categoryType);
    }

    interface Presenter extends IBasePresenter {
        void alipayLoanMallNew(int orderId, int userId, String password, String categoryType);

        void alipayLoan(int orderId, int userId, String password, String categoryType);

        void alipayLoanMallNewOther(int orderId, int userId, String password, String categoryType);

    }
}
