/*
 * Declares the activity-scoped component that injects LoginActivity, drawing on LoginModule and on
 * the bindings ApplicationComponent exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.LoginModule;
import com.norlemex.estore.module.userlogin.login.LoginActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {LoginModule.class})
public interface LoginComponent {
    void inject(LoginActivity activity);
}
