/*
 * Pairs the recharge screen with its presenter. The view sends the form fields through
 * subRechargeByAlipay, and the presenter answers with one call to setsubRechargeByAlipayData.
 */
package com.norlemex.estore.module.mine.alipay;

import com.norlemex.estore.data.bean.SubRechargeByAlipayBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface AliPayContract {
    interface Presenter extends IBasePresenter {

        void subRechargeByAlipay(int userId, double rechargeMoney, String rechargeTime, String aliName, String aliNo, String remark);
    }

    interface View extends IBaseView {

        void setsubRechargeByAlipayData(SubRechargeByAlipayBean bean);
    }
}
