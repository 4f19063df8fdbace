/*
 * Activity-scoped Dagger component that pairs ComplainModule with ApplicationComponent's exposed
 * bindings; its inject method fills a ComplainActivity's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.ComplainModule;
import com.norlemex.estore.module.mine.complain.ComplainActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ComplainModule.class})
public interface ComplainComponent {
    void inject(ComplainActivity activity);
}
