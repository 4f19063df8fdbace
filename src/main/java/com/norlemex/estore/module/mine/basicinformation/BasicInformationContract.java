/*
 * Pairs the view and presenter roles of the basic-information screen; neither adds anything to its
 * base interface.
 */
package com.norlemex.estore.module.mine.basicinformation;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * 基本资料
 */
public interface BasicInformationContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }
}
