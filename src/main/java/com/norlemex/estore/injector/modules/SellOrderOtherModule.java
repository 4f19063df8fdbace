/*
 * Hands Dagger the presenter for the "other" sell-order fragment, built from the fragment fixed at
 * construction and the Repository supplied by the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherContract;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherFragment;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SellOrderOtherModule {
    /**
     * Fragment given to the presenter; fixed when the module is constructed.
     */
    public final SellOrderOtherFragment view;

    public SellOrderOtherModule(SellOrderOtherFragment view) {
        this.view = view;
    }

    /**
     * Each call returns a freshly built presenter; the method keeps no instance, so reuse within
     * one fragment rests on the component honouring the PerFragment annotation.
     */
    @PerFragment
    @Provides
    public SellOrderOtherContract.Presenter providePresenter(Repository repository) {
        return new SellOrderOtherPresenter(view, repository);
    }
}
