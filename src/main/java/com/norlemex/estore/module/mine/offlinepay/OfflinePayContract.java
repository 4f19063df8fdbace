/*
 * Pairs the offline pay view with its presenter: subRechargeByBank takes the user id, the trimmed
 * form values and the path of the compressed image, and the reply comes back through
 * setRechargeByBankData.
 */
package com.norlemex.estore.module.mine.offlinepay;

import com.norlemex.estore.data.bean.SubRechargeByBankBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * 线下汇款
 */
public interface OfflinePayContract {

    interface View extends IBaseView {

        void setRechargeByBankData(SubRechargeByBankBean subRechargeByBankBean);

    }

    interface Presenter extends IBasePresenter {

        void subRechargeByBank(int userId, String paymentAccount, String payBank, String transferNum, String selectTime, String transferName, String remark, String mImagePath);

    }
}
