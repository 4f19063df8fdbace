/*
 * Defines the contract between the funds-guarantee screen and its presenter: which requests the
 * presenter accepts, and which callbacks the view receives when each one succeeds.
 */
package com.norlemex.estore.module.mine.fundsguarantee;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.FinancialGuranteeNewBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface FundsGuaranteeContract {

    interface Presenter extends IBasePresenter {

        /**
         * orderId comes before userId here, and callers must keep that order because both are
         * plain ints.
         */
        void getPreparePay(int orderId, int userId);

        void getAccountDetail(int userId);

        /**
         * couponId and voucher are boxed Integers, so callers can pass null. Both pay calls report
         * their result through the same getFinancialGuranteeNewData callback.
         */
        void payFinancialGuranteeNew(int userId, int orderId, Integer couponId, double payPrice, int payGuranPrice, Integer voucher, String PayPassword);

        void payFinancialGuranteeNewOther(int userId, int orderId, Integer couponId, double payPrice, int payGuranPrice, Integer voucher, String payPassword);

    }

    interface View extends IBaseView {

        /**
         * Called only with a successful pre-pay result; failures do not reach these callbacks.
         */
        void getPreparePaySuccess(PreParePayBean bean);

        void setAccountDetailData(AccountDetailBean body);

        void getFinancialGuranteeNewData(FinancialGuranteeNewBean body);

    }
}
