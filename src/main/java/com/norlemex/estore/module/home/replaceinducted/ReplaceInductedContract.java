package com.norlemex.estore.module.home.replaceinducted;

import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.request.AddApplyBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * The settle-in application: the presenter sends it, the view hears the server's answer.
 */
public interface ReplaceInductedContract {
    interface View extends IBaseView {
        void getAddApplySuccess(CommonBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getAddApply(AddApplyBean applyBean);
    }
}
