/*
 * Sends the real-name update through the Repository and hands the reply to the view. Both
 * collaborators are checked for null at construction and kept in final fields.
 */
package com.norlemex.estore.module.mine.setrealname;

import com.norlemex.estore.data.bean.UpdateMemberBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class SetRealNamePresenter implements  SetRealNameContract.Presenter{
    private final SetRealNameContract.View mSetRealNameView;
    private final Repository mRepository;

    public SetRealNamePresenter(SetRealNameContract.View setRealNameView, Repository repository) {
        this.mSetRealNameView = NullUtils.checkNotNull(setRealNameView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void updateMember(String realName, String IDCard, final String userId, String phone) {
        // The stream passes through the view's initNetLifecycler transformer before subscribing.
        // Only onSuccess is overridden here, so other outcomes are left to SimpleWrapperObserver,
        // and getUpdateMemberData runs only with a received bean.
        mRepository.updateMember(realName,IDCard,userId,phone)
                .compose(mSetRealNameView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<UpdateMemberBean>(mSetRealNameView) {
                    @Override
                    public void onSuccess(UpdateMemberBean memberData) {
                        mSetRealNameView.getUpdateMemberData(memberData);
                    }
                });
    }
}
