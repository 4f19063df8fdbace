/*
 * Declares the view and presenter roles for the coupon list screen; the presenter adds a paged
 * coupon query.
 */
package com.norlemex.estore.module.home.coupon;

import com.norlemex.estore.module.base.IListPresenter;
import com.norlemex.estore.module.base.IListView;

public interface DetailsCouponContract {

    interface View extends IListView {}

    interface Presenter extends IListPresenter {
        /**
         * true restarts from the first page; false fetches the page after what is shown.
         */
        void myCouponByStatus(boolean refresh);
    }
}
