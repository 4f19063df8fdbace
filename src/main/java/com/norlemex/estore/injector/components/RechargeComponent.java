/*
 * Declares the activity-scoped component that injects RechargeActivity, combining RechargeModule
 * with the bindings the application component exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.RechargeModule;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {RechargeModule.class})
public interface RechargeComponent {
    void inject(RechargeActivity activity);
}
