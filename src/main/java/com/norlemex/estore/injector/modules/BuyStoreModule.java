/*
 * Dagger module for BuyStoreFragment that supplies two fragment-scoped objects: its presenter,
 * built from the fragment and a Repository, and a ProductPageAdapter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.adapter.ProductPageAdapter;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.buystore.BuyStoreContract;
import com.norlemex.estore.module.fragment.buystore.BuyStoreFragment;
import com.norlemex.estore.module.fragment.buystore.BuyStorePresenter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class BuyStoreModule {

    public final BuyStoreFragment view;

    public BuyStoreModule(BuyStoreFragment view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    public BuyStoreContract.Presenter providePresenter(Repository repository){
        return new BuyStorePresenter(view,repository);
    }

    /**
     * Starts the adapter with an empty list; PerFragment keeps one adapter per component, so
     * everything injected from that component shares the same instance.
     */
    @PerFragment
    @Provides
    public ProductPageAdapter provideAdapter(){
        return new ProductPageAdapter(new ArrayList<>());
    }
}
