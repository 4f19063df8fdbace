/*
 * Fragment-scoped Dagger component that combines BuyStoreOrderOtherModule with the Context and
 * Repository bindings ApplicationComponent exposes, and fills a BuyStoreOrderOtherFragment's
 * injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.BuyStoreOrderOtherModule;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {BuyStoreOrderOtherModule.class})
public interface BuyStoreOrderOtherComponent {

    void inject(BuyStoreOrderOtherFragment fragment);
}
