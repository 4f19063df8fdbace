/*
 * Declares the fragment-scoped Dagger component for SellStoreFragment, combining SellStoreModule
 * with the bindings ApplicationComponent exposes to fill its injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.SellStoreModule;
import com.norlemex.estore.module.fragment.sellstore.SellStoreFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {SellStoreModule.class})
public interface SellStoreComponent {
    void inject(SellStoreFragment fragment);
}
