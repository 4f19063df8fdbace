/*
 * Dagger graph for the main activity, joining MainModule with bindings exposed by
 * ApplicationComponent.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.MainModule;
import com.norlemex.estore.module.main.MainActivity;

import dagger.Component;

/**
 * Scoped bindings from MainModule live once per instance of this component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {MainModule.class})
public interface MainComponent {
    void inject(MainActivity activity);
}
