/*
 * Activity-scoped Dagger component that joins BuyStoreOrderModule to the Context and Repository
 * exposed by ApplicationComponent, and fills a BuyStoreOrderActivity's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.BuyStoreOrderModule;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {BuyStoreOrderModule.class})
public interface BuyStoreOrderComponent {

    void inject(BuyStoreOrderActivity activity);
}
