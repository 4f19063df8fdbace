/*
 * Declares the view and presenter sides of the seller order list: the presenter fetches one page
 * of sale orders and passes the reply to the view's setMySaleOrderData.
 */
package com.norlemex.estore.module.fragment.sellorder;

import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SellOrderContract {

    interface View extends IBaseView {
        /**
         * 卖家中心订单
         *
         * @param bean
         */
        void setMySaleOrderData(SaleOrderByOrderBean bean);
    }

    /**
     * orderStatus is boxed so callers can pass null; both order fragments pass null when their
     * status is -1.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 卖家中心订单
         *
         * @param userId
         * @param orderTypeId
         * @param pageNum
         * @param pageSize
         * @param orderStatus
         */
        void getMySaleOrderByOrder(int userId, String orderTypeId, int pageNum, int pageSize, Integer orderStatus);
    }
}
