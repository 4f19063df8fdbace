/*
 * Marks a notice as read on the server and hands the reply back to the view. seMsgState gets an
 * observable from the repository, binds it to the view's network lifecycle through
 * initNetLifecycler, and subscribes with a SimpleWrapperObserver built on the view.
 */
package com.norlemex.estore.module.mine.noticemessagedetail;

import com.norlemex.estore.data.bean.SetMsgStateBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * 消息内容
 */
public class NoticeMessageDetailPresenter implements NoticeMessageDetailContract.Presenter {
    private final NoticeMessageDetailContract.View mNoticeMessageDetailView;
    private final Repository mRepository;

    public NoticeMessageDetailPresenter(NoticeMessageDetailContract.View noticeMessageDetailView, Repository repository) {
        this.mNoticeMessageDetailView = NullUtils.checkNotNull(noticeMessageDetailView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void seMsgState(int MsgId) {
        mRepository.seMsgState(MsgId)
                .compose(mNoticeMessageDetailView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SetMsgStateBean>(mNoticeMessageDetailView) {
                    @Override
                    public void onSuccess(SetMsgStateBean setMsgStateBean) {
                        // Only the success path is written here; the reply is passed on unchanged
                        // and the view decides from its status what to do.
                        mNoticeMessageDetailView.getMsgStateData(setMsgStateBean);
                    }
                });
    }
}
