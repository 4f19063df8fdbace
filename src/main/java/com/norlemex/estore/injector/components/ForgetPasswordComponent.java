/*
 * Declares an activity-scoped component that depends on ApplicationComponent and uses
 * ForgetPasswordModule to supply the members of a ForgetPasswordActivity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.ForgetPasswordModule;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ForgetPasswordModule.class)
public interface ForgetPasswordComponent {

    void inject(ForgetPasswordActivity forgetPasswordActivity);
}
