/*
 * Provides H5LocationContract.Presenter as an H5LocationPresenter built from the stored activity
 * and the component's Repository.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.locationh5.H5LocationActivity;
import com.norlemex.estore.module.home.locationh5.H5LocationContract;
import com.norlemex.estore.module.home.locationh5.H5LocationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class H5LocationModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final H5LocationActivity view;

    public H5LocationModule(H5LocationActivity view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    public H5LocationContract.Presenter providePresenter(Repository repository) {
        return new H5LocationPresenter(view, repository);
    }
}
