package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.SaleStoreFragmentModule;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentFragment;

import dagger.Component;

/**
 * Fragment-scoped graph; the Repository it uses comes from the application component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {SaleStoreFragmentModule.class})
public interface SaleStoreFragmentComponent {
    void inject(SaleStoreFragmentFragment fragment);
}
