/*
 * Lets Dagger obtain the tb sell-order presenter, built from the fragment stored at construction
 * and the Repository the graph passes in.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbContract;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbFragment;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SellOrderTbModule {
    /**
     * Fragment given to the presenter; fixed when the module is constructed.
     */
    public final SellOrderTbFragment view;

    public SellOrderTbModule(SellOrderTbFragment view) {
        this.view = view;
    }

    /**
     * Creates a new presenter whenever called, holding no copy itself; whether the fragment sees
     * one shared presenter is decided by the component through PerFragment.
     */
    @PerFragment
    @Provides
    public SellOrderTbContract.Presenter providePresenter(Repository repository) {
        return new SellOrderTbPresenter(view, repository);
    }
}
