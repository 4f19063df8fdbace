/*
 * Declares the presenter and view roles for the recharge screen; each one extends the shared base
 * interface and adds no methods.
 */
package com.norlemex.estore.module.mine.recharge;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface RechargeContract {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {

    }
}
