/*
 * Supplies the online-store sale screen's presenter for injection; the constructor fixes the
 * activity and providePresenter pairs it with the Repository the graph resolves.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreContract;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreActivity;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStorePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SaleOnlineStoreModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final SaleOnlineStoreActivity view;

    public SaleOnlineStoreModule(SaleOnlineStoreActivity view) {
        this.view = view;
    }

    /**
     * Activity-scoped: a component with the same scope runs this once and returns the kept
     * presenter afterwards.
     */
    @PerActivity
    @Provides
    public SaleOnlineStoreContract.Presenter providePresenter(Repository repository) {
        return new SaleOnlineStorePresenter(view, repository);
    }
}
