/*
 * Supplies Dagger with the tb store-order fragment's presenter, built from the fragment fixed at
 * construction and the Repository passed in by the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbContract;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbFragment;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class StoreOrderTbModule {
    /**
     * Fragment given to the presenter; fixed when the module is constructed.
     */
    public final StoreOrderTbFragment view;

    public StoreOrderTbModule(StoreOrderTbFragment view) {
        this.view = view;
    }

    /**
     * Builds a fresh presenter whenever called and caches none; keeping one per fragment is up to
     * the component through the PerFragment annotation.
     */
    @PerFragment
    @Provides
    public StoreOrderTbContract.Presenter providePresenter(Repository repository) {
        return new StoreOrderTbPresenter(view, repository);
    }
}
