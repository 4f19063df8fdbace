/*
 * Hands Dagger the store-order fragment's presenter, combining the fragment stored at construction
 * with the Repository the graph supplies.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderContract;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderFragment;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class StoreOrderModule {
    /**
     * Fragment given to the presenter; fixed when the module is constructed.
     */
    public final StoreOrderFragment view;

    public StoreOrderModule(StoreOrderFragment view) {
        this.view = view;
    }

    /**
     * Creates a new presenter per call without keeping it; a single presenter per fragment depends
     * on the component and the PerFragment annotation.
     */
    @PerFragment
    @Provides
    public StoreOrderContract.Presenter providePresenter(Repository repository) {
        return new StoreOrderPresenter(view, repository);
    }
}
