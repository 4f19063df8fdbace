/*
 * Provides the sale-store fragment's presenter; unlike the activity modules beside it, the
 * presenter is tied to a fragment and to the fragment scope.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentContract;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentFragment;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SaleStoreFragmentModule {
    /**
     * Fragment given to the presenter; fixed when the module is constructed.
     */
    public final SaleStoreFragmentFragment view;

    public SaleStoreFragmentModule(SaleStoreFragmentFragment view) {
        this.view = view;
    }

    /**
     * Fragment-scoped, so a component carrying the same scope builds one presenter for the
     * fragment and reuses it.
     */
    @PerFragment
    @Provides
    public SaleStoreFragmentContract.Presenter providePresenter(Repository repository) {
        return new SaleStoreFragmentPresenter(view, repository);
    }
}
