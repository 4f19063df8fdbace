/*
 * Dagger graph for the sell-shop-order screen, joining SellShopOrderModule with what
 * ApplicationComponent exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.SellShopOrderModule;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SellShopOrderModule.class})
public interface SellShopOrderComponent {
    // Sets the activity's @Inject fields; call it before they are read.
    void inject(SellShopOrderActivity activity);
}
