/*
 * Declares empty View and Presenter interfaces for the voucher screen, extending only the base
 * contract types.
 */
package com.norlemex.estore.module.home.voucher;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 *Description:代金券信息
 */

public interface VoucherDetailsContract {

    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter{

    }
}
