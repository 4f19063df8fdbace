/*
 * Fetches data from the Repository and passes results to the main view. Each request goes through
 * the view's initNetLifecycler transformer and a SimpleWrapperObserver built with that view.
 * checkUpdate shows the update dialog only for a newer server version, and permissionCheck hands
 * its bean to the view unchanged.
 */
package com.norlemex.estore.module.main;

import com.norlemex.estore.data.bean.AppUpdateBean;
import com.norlemex.estore.data.bean.PermissionCheckBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class MainPresenter implements MainContract.Presenter {

    private final MainContract.View mMainView;
    private final Repository mRepository;

    public MainPresenter(MainContract.View mainView, Repository repository) {
        // Both collaborators are checked for null up front, so a missing view or repository fails
        // at construction rather than on the first request.
        mMainView = NullUtils.checkNotNull(mainView);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void checkUpdate(int versionCode) {
        mRepository.appUpdate()
                .compose(mMainView.<AppUpdateBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AppUpdateBean>(mMainView) {
                    @Override
                    public void onSuccess(AppUpdateBean data) {
                        int serverVersionCode = data.getVersionCode();
                        // Only a strictly newer server version counts: installed 12 against server
                        // 13 shows the dialog, while 13 against 13 does nothing.
                        if (versionCode < serverVersionCode) {//有新的版本
                            mMainView.showUpdateDialog(data.getDownloadLink(),data.getFileSize(),data.getContent(),data.getMandatoryUpdate());
                        }
                    }
                });
    }

    @Override
    public void permissionCheck() {
        mRepository.permissionCheck()
                .compose(mMainView.<PermissionCheckBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<PermissionCheckBean>(mMainView) {
                    @Override
                    public void onSuccess(PermissionCheckBean data) {
                        mMainView.getCheckData(data);
                    }
                });
    }

}
