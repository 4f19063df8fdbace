/*
 * Declares the activity-scoped Dagger component for OfflinePayActivity; it needs OfflinePayModule
 * and ApplicationComponent to fill the activity's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.OfflinePayModule;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {OfflinePayModule.class})
public interface OfflinePayComponent {
    void inject(OfflinePayActivity activity);
}
