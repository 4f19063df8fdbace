package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.StoreOrderModule;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderFragment;

import dagger.Component;

/**
 * Fragment-scoped graph; the Repository it uses comes from the application component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {StoreOrderModule.class})
public interface StoreOrderComponent {
    void inject(StoreOrderFragment fragment);
}
