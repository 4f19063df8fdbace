/*
 * Provides the shop sell-order activity's presenter to Dagger, joining the activity captured in
 * the constructor with the Repository injected by the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderContract;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderActivity;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SellShopOrderModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final SellShopOrderActivity view;

    public SellShopOrderModule(SellShopOrderActivity view) {
        this.view = view;
    }

    /**
     * Builds a new presenter per call without caching it; a single presenter per activity relies
     * on how the component treats the PerActivity annotation.
     */
    @PerActivity
    @Provides
    public SellShopOrderContract.Presenter providePresenter(Repository repository) {
        return new SellShopOrderPresenter(view, repository);
    }
}
