/*
 * Declares the activity-scoped component that injects RegisterActivity, drawing on RegisterModule
 * plus the bindings exposed by ApplicationComponent.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.RegisterModule;
import com.norlemex.estore.module.userlogin.register.RegisterActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {RegisterModule.class})
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
