/*
 * Pairs the real-name screen with its presenter: the presenter takes the real name, ID number,
 * user id and phone, and the view receives the resulting UpdateMemberBean.
 */
package com.norlemex.estore.module.mine.setrealname;

import com.norlemex.estore.data.bean.UpdateMemberBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SetRealNameContract {

    interface View extends IBaseView {
        void getUpdateMemberData(UpdateMemberBean memberData);
    }

    interface Presenter extends IBasePresenter {
        //修改用户信息
        void updateMember(String realName, String IDCard, final String userId, String phone);
    }
}
