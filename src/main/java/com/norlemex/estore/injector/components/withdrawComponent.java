/*
 * Dagger component, scoped PerActivity, that injects withdrawActivity's members using
 * withdrawModule plus the provision methods ApplicationComponent exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.withdrawModule;
import com.norlemex.estore.module.mine.withdraw.withdrawActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = {withdrawModule.class})
public interface  withdrawComponent {
    // Injection must run before the activity uses its injected fields, which stay null until then.
    void inject(withdrawActivity  withdrawActivity);
}
