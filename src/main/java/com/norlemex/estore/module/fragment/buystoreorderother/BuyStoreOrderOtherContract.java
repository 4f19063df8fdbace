/*
 * Pairs a view and a presenter for a paged order list. Each presenter request (an order page, an
 * order removal, alipayLoan) has one view callback that receives its reply bean, and the page
 * request takes a nullable order status.
 */
package com.norlemex.estore.module.fragment.buystoreorderother;

import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.OrderRemoveBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface BuyStoreOrderOtherContract {

  interface View extends IBaseView {
    void setMyOrderData(OrderStoreBean mOrderStoreBean);

    void setMyOrderRemoveData(OrderRemoveBean bean);

    void setAlipayLoanData(LoanMallNewBean bean);
  }

  interface Presenter extends IBasePresenter {
    void getMyOrderData(int userId, String type, int pageNo, int pageSize, Integer orderStatus);

    void myOrderRemove(int orderId);

    void alipayLoan(int orderId, int userId);
  }
}
