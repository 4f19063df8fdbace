/*
 * Activity-scoped Dagger component that pairs AffirmReceivingModule with the bindings
 * ApplicationComponent exposes, so each built instance can fill an AffirmReceivingActivity's
 * injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.AffirmReceivingModule;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {AffirmReceivingModule.class})
public interface AffirmReceivingComponent {
    void inject(AffirmReceivingActivity activity);
}
