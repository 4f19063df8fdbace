package com.norlemex.estore.module.mine.resetphone;

import com.norlemex.estore.data.bean.CodeForDownBean;
import com.norlemex.estore.data.bean.TestCodeForDown;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class ResetPhoneNumberPresenter implements ResetPhoneNumberContract.Presenter {
    private final ResetPhoneNumberContract.View mResetPhoneNumberView;
    private final Repository mRepository;

    public ResetPhoneNumberPresenter(ResetPhoneNumberContract.View ResetPhoneNumberView, Repository repository) {
        mResetPhoneNumberView = NullUtils.checkNotNull(ResetPhoneNumberView);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void sendCodeForDown(String userName) {
        mRepository.sendCodeForDown(userName)
                .compose(mResetPhoneNumberView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<CodeForDownBean>(mResetPhoneNumberView) {
                    @Override
                    public void onSuccess(CodeForDownBean returnBean) {
                       mResetPhoneNumberView.sendCodeForDownData(returnBean);
                    }
                });
    }

    @Override
    public void testCodeForDown(String userName, String code) {
        mRepository.testCodeForDown(userName,code)
                .compose(mResetPhoneNumberView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<TestCodeForDown>(mResetPhoneNumberView) {
                    @Override
                    public void onSuccess(TestCodeForDown returnBean) {
                        mResetPhoneNumberView.setTestCodeForDown(returnBean);
                    }
                });
    }

    @Override
    public void sendCodeForUp(String userName, String uuid) {
        mRepository.sendCodeForUp(userName,uuid)
                .compose(mResetPhoneNumberView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<CodeForDownBean>(mResetPhoneNumberView) {
                    @Override
                    public void onSuccess(CodeForDownBean returnBean) {
                        mResetPhoneNumberView.sendCodeForUp(returnBean);
                    }
                });
    }

    @Override
    public void testCodeForUp(String userName, String uuid, String code) {
        mRepository.testCodeForUp(userName,uuid,code)
                .compose(mResetPhoneNumberView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<TestCodeForDown>(mResetPhoneNumberView) {
                    @Override
                    public void onSuccess(TestCodeForDown returnBean) {
                        mResetPhoneNumberView.setTestCodeForUpData(returnBean);
                    }
                });
    }
}
