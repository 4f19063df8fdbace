/*
 * Pairs the notice detail view with its presenter: the presenter's seMsgState sends a read-state
 * request and the view receives the reply through getMsgStateData.
 */
package com.norlemex.estore.module.mine.noticemessagedetail;

import com.norlemex.estore.data.bean.SetMsgStateBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * 消息内容
 */
public interface NoticeMessageDetailContract {

    interface View extends IBaseView {
        void getMsgStateData(SetMsgStateBean setMsgStateBean);
    }

    interface Presenter extends IBasePresenter {
        void seMsgState(int id);
    }
}
