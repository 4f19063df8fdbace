/*
 * Declares the activity-scoped component for ResetPayPasswordActivity; ResetPayPasswordModule and
 * the application component together supply what inject sets on the activity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.ResetPayPasswordModule;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ResetPayPasswordModule.class})
public interface ResetPayPasswordComponent {
    void inject(ResetPayPasswordActivity activity);
}
