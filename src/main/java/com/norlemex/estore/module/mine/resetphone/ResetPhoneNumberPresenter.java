/*
 * Forwards four verification-code requests to the Repository and hands each successful result to
 * the view: sending and checking a code for one phone number, and sending and checking a code that
 * involves both that number and a new one. Every method uses the same pipeline. The repository
 * returns a stream, `compose` applies the view's `initNetLifecycler` transformer, and a
 * `SimpleWrapperObserver` built around the same view receives the result. Its `onSuccess` passes
 * the bean to the matching view method. All four calls share the same final view and repository.
 */
package com.norlemex.estore.module.mine.resetphone;

import com.norlemex.estore.data.bean.CodeForDownBean;
import com.norlemex.estore.data.bean.TestCodeForDown;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class ResetPhoneNumberPresenter implements ResetPhoneNumberContract.Presenter {
    private final ResetPhoneNumberContract.View mResetPhoneNumberView;
    private final Repository mRepository;

    /**
     * Both dependencies pass through `NullUtils.checkNotNull` before being stored; the fields are
     * final, so one presenter always talks to the same view and repository.
     */
    public ResetPhoneNumberPresenter(ResetPhoneNumberContract.View ResetPhoneNumberView, Repository repository) {
        mResetPhoneNumberView = NullUtils.checkNotNull(ResetPhoneNumberView);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void sendCodeForDown(String phoneNumber) {
        // `compose` runs before `subscribe`, so the view's transformer wraps the request before
        // any observer is attached.
        mRepository.sendCodeForDown(phoneNumber)
                .compose(mResetPhoneNumberView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<CodeForDownBean>(mResetPhoneNumberView) {
                    @Override
                    public void onSuccess(CodeForDownBean returnBean) {
                       // Only success is handled here; any other outcome is left to
                       // `SimpleWrapperObserver`, which was given the view.
                       mResetPhoneNumberView.sendCodeForDownData(returnBean);
                    }
                });
    }

    @Override
    public void testCodeForDown(String phoneNumber, String code) {
        mRepository.testCodeForDown(phoneNumber,code)
                .compose(mResetPhoneNumberView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<TestCodeForDown>(mResetPhoneNumberView) {
                    @Override
                    public void onSuccess(TestCodeForDown returnBean) {
                        mResetPhoneNumberView.setTestCodeForDown(returnBean);
                    }
                });
    }

    @Override
    public void sendCodeForUp(String phoneNumber, String newPhoneNumber) {
        // Reuses `CodeForDownBean` as the result type and delivers it through the view's
        // `sendCodeForUp`, not `sendCodeForDownData`.
        mRepository.sendCodeForUp(phoneNumber,newPhoneNumber)
                .compose(mResetPhoneNumberView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<CodeForDownBean>(mResetPhoneNumberView) {
                    @Override
                    public void onSuccess(CodeForDownBean returnBean) {
                        mResetPhoneNumberView.sendCodeForUp(returnBean);
                    }
                });
    }

    @Override
    public void testCodeForUp(String phoneNumber, String newPhoneNumber, String code) {
        mRepository.testCodeForUp(phoneNumber,newPhoneNumber,code)
                .compose(mResetPhoneNumberView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<TestCodeForDown>(mResetPhoneNumberView) {
                    @Override
                    public void onSuccess(TestCodeForDown returnBean) {
                        mResetPhoneNumberView.setTestCodeForUpData(returnBean);
                    }
                });
    }
}
