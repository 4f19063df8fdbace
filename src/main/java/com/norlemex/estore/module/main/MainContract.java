/*
 * Pairs the main screen's view and presenter: the presenter fetches update and permission-check
 * data, and the view receives the update fields and the check bean to act on.
 */
package com.norlemex.estore.module.main;

import com.norlemex.estore.data.bean.PermissionCheckBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface MainContract {

    interface View extends IBaseView {

        void showUpdateDialog(String downloadLink, String fileSize,String content,String mMandatoryUpdate);

        void getCheckData(PermissionCheckBean checkBean);
    }

    interface Presenter extends IBasePresenter {

        void checkUpdate(int versionCode);

        void permissionCheck();
    }
}
