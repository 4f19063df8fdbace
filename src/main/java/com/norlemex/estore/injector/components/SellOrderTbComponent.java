package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.SellOrderTbModule;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbFragment;

import dagger.Component;

/**
 * Fragment-scoped graph; the Repository it uses comes from the application component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {SellOrderTbModule.class})
public interface SellOrderTbComponent {
    void inject(SellOrderTbFragment fragment);
}
