package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.SellOrderModule;
import com.norlemex.estore.module.fragment.sellorder.SellOrderFragment;

import dagger.Component;

/**
 * Fragment-scoped graph; the Repository it uses comes from the application component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {SellOrderModule.class})
public interface SellOrderComponent {
    void inject(SellOrderFragment fragment);
}
