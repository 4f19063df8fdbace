/*
 * Pairs the store-order list screen with its presenter, and each Presenter request answers through
 * the View setter of the same purpose: queries end in setMyOrderData, cancellations in
 * setMyOrderRemoveData and receipt confirmations in setAlipayLoanData. orderStatus is an Integer
 * so that null can mean no status filter.
 */
package com.norlemex.estore.module.fragment.StoreOrdertb;

import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.OrderRemoveBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * Es-店铺订单
 */

public interface StoreOrderTbContract {

    interface View extends IBaseView {

        void setMyOrderData(OrderStoreBean bean);//查询订单
        void setMyOrderRemoveData(OrderRemoveBean bean);//取消订单
        void setAlipayLoanData(LoanMallNewBean bean); //确认收货
    }

    interface Presenter extends IBasePresenter {

        void getMyOrderData(int userId,String type,int pageNo,int pageSize, Integer orderStatus);//查询订单
        void myOrderRemove(int orderId);//取消订单
        void alipayLoan(int orderNo,int userId);//确认收货
    }
}
