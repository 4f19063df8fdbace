/*
 * Pairs the screen's three view callbacks with the three presenter requests that feed them.
 * getAccountDetail answers through setAccountDetailData, getOrderNewsByProductId through
 * setOrderNewsData, and payMyOrderDeposit through setPayMyOrderDepositData.
 */
package com.norlemex.estore.module.mine.paymentcash;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.OrderNewsByProductBean;
import com.norlemex.estore.data.bean.PayMyOrderDepositBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface PaymentCashContract {
    interface View extends IBaseView {
        void setAccountDetailData(AccountDetailBean accountDetail);
        void setPayMyOrderDepositData(PayMyOrderDepositBean bean);
        void setOrderNewsData(OrderNewsByProductBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getAccountDetail(int userId);
        /**
         * The fee and the password are passed to the server as given; the result status is left to
         * the View to read.
         */
        void payMyOrderDeposit(int orderId, int userId, double productFee, String payPassword);
        void  getOrderNewsByProductId(int productId);
    }
}
