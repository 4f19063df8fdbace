/*
 * Pairs the voucher screen's view and presenter: the presenter takes a user id, type and sign
 * filters, and a page position, and answers through setVoucherUserPageData.
 */
package com.norlemex.estore.module.mine.myvoucher;

import com.norlemex.estore.data.bean.VoucherUserBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface VoucherContract {
    interface View extends IBaseView {

        void setVoucherUserPageData(VoucherUserBean voucherUserBean);

    }

    interface Presenter extends IBasePresenter {

        void getVoucherUserPage(int userId, String type, String sign, int pageNO, int pageSize);

    }
}
