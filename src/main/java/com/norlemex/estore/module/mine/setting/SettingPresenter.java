/*
 * Carries out the settings screen's network requests through the repository and hands each result
 * to the view. Every call follows the same path. It takes the request stream, composes it with the
 * view's initNetLifecycler transformer, then subscribes with a SimpleWrapperObserver tied to the
 * view, whose onSuccess forwards the data. checkUpdate also compares version codes to choose which
 * callback to use.
 */
package com.norlemex.estore.module.mine.setting;

import com.norlemex.estore.data.bean.AppUpdateBean;
import com.norlemex.estore.data.bean.LoginOutBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class SettingPresenter implements SettingContract.Presenter {
    private final Repository mRepository;
    private final SettingContract.View mSettingView;

    public SettingPresenter(SettingContract.View mSettingView, Repository repository) {
        // Both dependencies are checked once here, so later calls use them without null checks.
        this.mSettingView = NullUtils.checkNotNull(mSettingView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void loginOut() {
        mRepository.loginOut()
                .compose(mSettingView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<LoginOutBean>(mSettingView) {
                    @Override
                    public void onSuccess(LoginOutBean loginOutBean) {
                        mSettingView.getloginOutData(loginOutBean);
                    }
                });
    }

    @Override
    public void getUserStatus(int userId) {
        mRepository.getUserStatus(userId)
                .compose(mSettingView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<UserStatusBean>(mSettingView) {
                    @Override
                    public void onSuccess(UserStatusBean userStatusBean) {
                        mSettingView.setUserData(userStatusBean);
                    }
                });
    }

    @Override
    public void checkUpdate(final int versionCode) {
        // versionCode is the installed version, read inside the anonymous observer, hence final.
        mRepository.appUpdate()
                .compose(mSettingView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AppUpdateBean>(mSettingView) {

                    @Override
                    public void onSuccess(AppUpdateBean appUpdateBean) {
                        int vCode = appUpdateBean.getVersionCode();
                        // Only a strictly lower installed code shows the dialog: installed 12
                        // against server 13 gives the update dialog, while 13 against 13, or 14
                        // against 13, gives the newest hint.
                        if (versionCode < vCode) {
                            mSettingView.showUpdateDialog(appUpdateBean.getDownloadLink(), appUpdateBean.getFileSize(), appUpdateBean.getContent(), appUpdateBean.getMandatoryUpdate());
                        } else {
                            mSettingView.showNewestHint();
                        }
                    }
                });
    }


}
