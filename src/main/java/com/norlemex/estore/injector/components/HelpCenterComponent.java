/*
 * Declares the activity-scoped Dagger component for HelpCenterActivity; it needs HelpCenterModule
 * and ApplicationComponent before its single inject method can run.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.HelpCenterModule;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {HelpCenterModule.class})
public interface HelpCenterComponent {
    void inject(HelpCenterActivity activity);
}
