package com.norlemex.estore.module.mine.fundsguarantee;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.FinancialGuranteeNewBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface FundsGuaranteeContract {

    interface Presenter extends IBasePresenter {

        void getPreparePay(int module, int modelId);

        void getAccountDetail(int couponId);

        void payFinancialGuranteeNew(int financialGuranteeId, int financialGuranteeBailId, Integer couponId, double moneyByCoupon, int status, Integer voucherId, String PayPassword);

        void payFinancialGuranteeNewOther(int financialGuranteeId, int type, Integer couponId, double moneyByCoupon, int status, Integer voucherId, String payPassword);

    }

    interface View extends IBaseView {

        void getPreparePaySuccess(PreParePayBean bean);

        void setAccountDetailData(AccountDetailBean body);

        void getFinancialGuranteeNewData(FinancialGuranteeNewBean body);

    }
}
