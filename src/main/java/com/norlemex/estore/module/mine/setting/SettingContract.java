/*
 * Sets the contract for the settings screen: the presenter logs out, loads the user's status and
 * checks for updates, and reports each result through a matching view callback.
 */
package com.norlemex.estore.module.mine.setting;

import com.norlemex.estore.data.bean.LoginOutBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SettingContract {
    interface View extends IBaseView{

        //退出账户
        void getloginOutData(LoginOutBean loginOutBean);

        //设置账户状态
        void setUserData(UserStatusBean userStatusBean);

        void showNewestHint();

        /**
         * The presenter calls this only when the server's version is newer, passing the update
         * response's four strings unchanged.
         */
        void showUpdateDialog(String downloadLink, String fileSize, String content, String mandatoryUpdate);
    }
    interface Presenter extends IBasePresenter{
       //退出账户
        void loginOut();

        //设置账户状态
        void getUserStatus(int userId);

        void checkUpdate(int versionCode);
    }
}
