/*
 * Dagger module holding the BuyStoreOrderActivity and building its BuyStoreOrderPresenter from
 * that activity and a Repository that the component provides.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderContract;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BuyStoreOrderModule {
    public final BuyStoreOrderActivity view;

    public BuyStoreOrderModule(BuyStoreOrderActivity view) {
        this.view = view;
    }
    /**
     * With PerActivity the component builds this presenter once and returns the same object for
     * that component's later requests.
     */
    @PerActivity
    @Provides
    public BuyStoreOrderContract.Presenter providePresenter(Repository repository){
        return new BuyStoreOrderPresenter(view,repository);
    }
}
