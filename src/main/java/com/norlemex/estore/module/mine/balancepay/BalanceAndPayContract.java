/*
 * Links the screen's view and presenter: the presenter fetches one page of deal records for a user
 * and filters, and the view gets the result through getDealDetailRecordData.
 */
package com.norlemex.estore.module.mine.balancepay;

import com.norlemex.estore.data.bean.DealDetailRecordBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * 收支明细
 */
public interface BalanceAndPayContract {

    interface View extends IBaseView {
        void getDealDetailRecordData(DealDetailRecordBean mDealDetailRecordBean);
    }

    interface Presenter extends IBasePresenter {
        void getDealDetailRecord(int userId, int direct, int payType, int PageNo, int PageSize);
    }
}
