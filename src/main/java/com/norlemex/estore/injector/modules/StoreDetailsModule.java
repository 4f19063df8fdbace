/*
 * Gives Dagger the store-details activity's presenter, built from the activity captured in the
 * constructor and the Repository the graph injects.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.home.storedetails.StoreDetailsContract;
import com.norlemex.estore.module.home.storedetails.StoreDetailsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class StoreDetailsModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final StoreDetailsActivity view;

    public StoreDetailsModule(StoreDetailsActivity view) {
        this.view = view;
    }

    /**
     * Returns a freshly built presenter on each call with no caching here; sharing one per
     * activity relies on the component honouring PerActivity.
     */
    @PerActivity
    @Provides
    public StoreDetailsContract.Presenter providePresenter(Repository repository) {
        return new StoreDetailsPresenter(view, repository);
    }
}
