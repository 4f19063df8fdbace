/*
 * Provides the splash activity's presenter to Dagger, joining the activity fixed at construction
 * with whatever Repository the graph supplies.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.splash.SplashActivity;
import com.norlemex.estore.module.splash.SplashContract;
import com.norlemex.estore.module.splash.SplashPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final SplashActivity view;

    public SplashModule(SplashActivity view) {
        this.view = view;
    }

    /**
     * Builds a new presenter on every call and stores none; one presenter per activity depends on
     * how the component treats the PerActivity annotation.
     */
    @PerActivity
    @Provides
    public SplashContract.Presenter providePresenter(Repository repository) {
        return new SplashPresenter(view, repository);
    }
}
