package com.norlemex.estore.module.home.locationh5;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * An article page: the view shows the content it was started with.
 */
public interface H5LocationContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
    }
}
