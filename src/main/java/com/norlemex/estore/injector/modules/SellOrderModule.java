/*
 * Supplies the sell-order fragment's presenter to Dagger by pairing the fragment captured in the
 * constructor with whatever Repository the graph injects.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.sellorder.SellOrderContract;
import com.norlemex.estore.module.fragment.sellorder.SellOrderFragment;
import com.norlemex.estore.module.fragment.sellorder.SellOrderPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SellOrderModule {
    /**
     * Fragment given to the presenter; fixed when the module is constructed.
     */
    public final SellOrderFragment view;

    public SellOrderModule(SellOrderFragment view) {
        this.view = view;
    }

    /**
     * Builds a new presenter on each call and caches nothing, so keeping one per fragment depends
     * on how the component handles the PerFragment annotation.
     */
    @PerFragment
    @Provides
    public SellOrderContract.Presenter providePresenter(Repository repository) {
        return new SellOrderPresenter(view, repository);
    }
}
