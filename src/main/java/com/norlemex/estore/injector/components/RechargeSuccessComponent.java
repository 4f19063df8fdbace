/*
 * Declares the activity-scoped Dagger component for RechargeSuccessActivity; RechargeSuccessModule
 * and ApplicationComponent supply everything its single inject method sets.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.RechargeSuccessModule;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {RechargeSuccessModule.class})
public interface RechargeSuccessComponent {
    void inject(RechargeSuccessActivity activity);
}
