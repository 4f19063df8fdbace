/*
 * Pairs each presenter request on the store-order screen (order page, order cancellation, receipt
 * confirmation) with the view callback that receives its result.
 */
package com.norlemex.estore.module.fragment.storeorder;

import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.OrderRemoveBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * 店铺订单
 */
public interface StoreOrderContract {
    interface View extends IBaseView {
        void setMyOrderData(OrderStoreBean orderStoreBean);

        void setMyOrderRemoveData(OrderRemoveBean bean);

        void setAlipayLoanData(LoanMallNewBean loanMallNewBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The fragment counts pagNo from 1 and passes a null status to ask for orders of every
         * status.
         */
        void getMyOrderData(int userId, String categoryId, int pagNo, int pageSize, Integer status);

        void myOrderRemove(int orderId);

        void alipayLoan(int orderId, int userId);
    }
}
