/*
 * Declares the empty presenter and view pair that the submit-success screen and its presenter
 * implement.
 */
package com.norlemex.estore.module.fragment.other.submit;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SubmitSuccessContract {
    interface Presenter extends IBasePresenter {

    }
    interface View extends IBaseView {

    }
}
