/*
 * Contract between the sold-order list screen and its presenter: the presenter fetches one page of
 * sale orders by user, category, page and optional status, and hands the reply back through
 * setMySaleOrderData.
 */
package com.norlemex.estore.module.fragment.sellordertb;

import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SellOrderTbContract {

    interface View extends IBaseView {
        void setMySaleOrderData(SaleOrderByOrderBean byOrderBean);

    }

    interface Presenter extends IBasePresenter {
        void getMySaleOrderByOrder(int userId, String categoryType, int pageNo, int pageSize, Integer orderStatus);
    }


}
