package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.StoreOrderTbModule;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbFragment;

import dagger.Component;

/**
 * Fragment-scoped graph; the Repository it uses comes from the application component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {StoreOrderTbModule.class})
public interface StoreOrderTbComponent {
    void inject(StoreOrderTbFragment fragment);
}
