/*
 * Defines the coupon screen's view and presenter contract: the presenter's getCouponData takes a
 * user id, page number and status, and the view gets each reply through setgetCouponListData, null
 * on failure in DiscountPresenter.
 */
package com.norlemex.estore.module.fragment.discount;

import com.norlemex.estore.data.bean.CouponByStatusBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * <p>描述：优惠券c层</p>
 * <p>
 * 优惠券c层
 * 1.提供V层与P层需实现的所有接口信息
 */
public interface DiscountContract {
    //V层需要实现的所有接口
    interface View extends IBaseView {
        void setgetCouponListData(CouponByStatusBean couponByStatusBean);
    }

    //p层需实现的所有接口
    interface Presenter extends IBasePresenter {
        void getCouponData(int userId, int pageNo,String couponStatus);
    }
}
