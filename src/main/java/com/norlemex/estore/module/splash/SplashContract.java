/*
 * Pairs the splash screen's view and presenter types; neither adds methods beyond its base
 * interface.
 */
package com.norlemex.estore.module.splash;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SplashContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
