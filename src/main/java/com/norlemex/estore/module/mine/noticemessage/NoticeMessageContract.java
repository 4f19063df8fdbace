package com.norlemex.estore.module.mine.noticemessage;

import com.norlemex.estore.data.bean.SysMessageBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * 系统消息
 */
public interface NoticeMessageContract {

    interface View extends IBaseView {
        void getSysMessageData(SysMessageBean sysMessageBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * A null state lists every notice, 0 the unread and 1 the read ones. PageNo starts at 1.
         */
        void getSysMessage(int memberId, Integer state, int pageNo, int pageSize);
    }
}
