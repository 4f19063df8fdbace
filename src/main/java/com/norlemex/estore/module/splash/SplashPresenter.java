/*
 * Splash presenter that only keeps its view and the data repository, each passed through
 * NullUtils.checkNotNull in the constructor, and makes no calls with them.
 */
package com.norlemex.estore.module.splash;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class SplashPresenter implements SplashContract.Presenter {


    private final SplashContract.View mSplashView;
    private final Repository mRepository;

    public SplashPresenter(SplashContract.View splashView, Repository repository) {
        this.mSplashView = NullUtils.checkNotNull(splashView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

}
