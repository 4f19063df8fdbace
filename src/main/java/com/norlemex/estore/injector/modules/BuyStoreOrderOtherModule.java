/*
 * Dagger module for BuyStoreOrderOtherFragment: it keeps the fragment and pairs it with a
 * Repository to make a BuyStoreOrderOtherPresenter, scoped to the fragment's component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherContract;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherFragment;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BuyStoreOrderOtherModule {
    /**
     * Given once in the constructor, so each presenter made here receives this same fragment.
     */
    public final BuyStoreOrderOtherFragment view;

    public BuyStoreOrderOtherModule(BuyStoreOrderOtherFragment view) {
        this.view = view;
    }
    /**
     * PerFragment means the component reuses the first presenter rather than calling this method
     * again.
     */
    @PerFragment
    @Provides
    public BuyStoreOrderOtherContract.Presenter providePresenter(Repository
                                                                    repository){
        return new BuyStoreOrderOtherPresenter(view,repository);
    }
}
