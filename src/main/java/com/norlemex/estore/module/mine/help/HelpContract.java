/*
 * Empty presenter and view contracts for the help screen, adding nothing beyond their base
 * interfaces.
 */
package com.norlemex.estore.module.mine.help;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface HelpContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {

    }
}
