/*
 * Declares the activity-scoped component that injects HelpActivity, combining bindings from
 * HelpModule with those exposed by ApplicationComponent.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.HelpModule;
import com.norlemex.estore.module.mine.help.HelpActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {HelpModule.class})
public interface HelpComponent {
    void inject(HelpActivity activity);
}
