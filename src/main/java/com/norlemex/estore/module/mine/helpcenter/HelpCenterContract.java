/*
 * Pairs the help-center view and presenter types; neither adds members to IBaseView or
 * IBasePresenter.
 */
package com.norlemex.estore.module.mine.helpcenter;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface HelpCenterContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
