package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.HomeNewModule;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewFragment;

import dagger.Component;

/**
 * Fragment-scoped graph; the Repository it uses comes from the application component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
        modules = {HomeNewModule.class})
public interface HomeNewComponent {
    void inject(HomeNewFragment fragment);
}
