/*
 * Declares the activity-scoped Dagger component for ResetPhoneNumberActivity; its single inject
 * method uses ResetPhoneNumberModule and the bindings that ApplicationComponent exposes to
 * dependents.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.ResetPhoneNumberModule;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ResetPhoneNumberModule.class})
public interface ResetPhoneNumberComponent {
    void inject(ResetPhoneNumberActivity resetPhoneNumberActivity);
}
