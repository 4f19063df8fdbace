/*
 * Pairs the order-detail screen with its presenter: the presenter is asked for an order by product
 * id and answers by calling back the view with the loaded OrderNewsByProductBean.
 */
package com.norlemex.estore.module.mine.orderdetails;

import com.norlemex.estore.data.bean.OrderNewsByProductBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface OrderDetailContract {
    interface View extends IBaseView {
        void getOrderNewsByProductIdData(OrderNewsByProductBean orderNewsByProductBean);
    }

    interface Presenter extends IBasePresenter {
        void getOrderNewsByProductId(int productId);
    }
}
