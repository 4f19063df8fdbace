/*
 * Fragment-scoped Dagger component that combines BuyStoreModule with ApplicationComponent's
 * exposed bindings; its inject method fills a BuyStoreFragment's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.BuyStoreModule;
import com.norlemex.estore.module.fragment.buystore.BuyStoreFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {BuyStoreModule.class})
public interface BuyStoreComponent {

    void inject(BuyStoreFragment fragment);
}
