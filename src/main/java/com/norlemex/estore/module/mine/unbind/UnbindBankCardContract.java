/*
 * Declares the unbind screen's View and Presenter types, which extend the base interfaces and add
 * no methods.
 */
package com.norlemex.estore.module.mine.unbind;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * 解绑银行卡
 **/
public interface UnbindBankCardContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter{

    }
}
