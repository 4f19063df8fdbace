/*
 * Pairs an empty View and Presenter interface for the coupon screen, adding nothing beyond the
 * base contracts.
 */
package com.norlemex.estore.module.mine.discount;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface DiscountCouponContract {
    interface View extends IBaseView {

    }
    interface Presenter extends IBasePresenter{

    }
}
