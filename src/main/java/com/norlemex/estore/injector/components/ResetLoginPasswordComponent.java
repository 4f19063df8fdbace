/*
 * Declares the activity-scoped Dagger component for ResetLoginPasswordActivity; its inject method
 * fills members from ResetLoginPasswordModule and from bindings exposed by ApplicationComponent.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.ResetLoginPasswordModule;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ResetLoginPasswordModule.class})
public interface ResetLoginPasswordComponent {
    void inject(ResetLoginPasswordActivity activity);
}
