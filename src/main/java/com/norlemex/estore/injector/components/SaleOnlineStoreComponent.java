/*
 * Dagger graph for the sale-online-store screen, combining SaleOnlineStoreModule with bindings
 * exposed by ApplicationComponent.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.SaleOnlineStoreModule;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SaleOnlineStoreModule.class})
public interface SaleOnlineStoreComponent {
    // Fills the activity's @Inject fields, so it must run before they are read.
    void inject(SaleOnlineStoreActivity activity);
}
