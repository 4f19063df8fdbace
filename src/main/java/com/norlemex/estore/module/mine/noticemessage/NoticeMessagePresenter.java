package com.norlemex.estore.module.mine.noticemessage;

import com.norlemex.estore.data.bean.SysMessageBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * 系统消息
 */
public class NoticeMessagePresenter implements NoticeMessageContract.Presenter {
    private final NoticeMessageContract.View mNoticeMessageView;
    private final Repository mRepository;

    public NoticeMessagePresenter(NoticeMessageContract.View noticeMessageView, Repository repository) {
        this.mNoticeMessageView = NullUtils.checkNotNull(noticeMessageView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getSysMessage(int memberId, Integer state, int pageNo, int pageSize) {
        mRepository.getSysMessage(memberId, state, pageNo, pageSize)
                .compose(mNoticeMessageView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SysMessageBean>(mNoticeMessageView) {
                    @Override
                    public void onSuccess(SysMessageBean sysMessageBean) {
                        mNoticeMessageView.getSysMessageData(sysMessageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // a failed call is handled as a reply that brought no page
                        mNoticeMessageView.getSysMessageData(new SysMessageBean());
                    }
                });
    }
}
