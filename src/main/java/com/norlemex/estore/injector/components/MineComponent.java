/*
 * Declares the fragment-scoped component that DaggerMineComponent implements; MineFragment gets
 * its presenter through inject once MineModule and ApplicationComponent are supplied.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.MineModule;
import com.norlemex.estore.module.fragment.mine.MineFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {MineModule.class})
public interface MineComponent {
    void inject(MineFragment fragment);
}
