/*
 * Declares the activity-scoped component that DaggerSettingComponent implements; SettingActivity
 * gets its presenter through inject after SettingModule and ApplicationComponent are set.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.SettingModule;
import com.norlemex.estore.module.mine.setting.SettingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SettingModule.class})
public interface SettingComponent {
    void inject(SettingActivity activity);
}
