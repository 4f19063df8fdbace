package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.SellOrderOtherModule;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherFragment;

import dagger.Component;

/**
 * Fragment-scoped graph; the Repository it uses comes from the application component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {SellOrderOtherModule.class})
public interface SellOrderOtherComponent {
    void inject(SellOrderOtherFragment fragment);
}
