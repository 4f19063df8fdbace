/*
 * Dagger graph for the help-find-store screen, combining HelpFindStoreModule with
 * ApplicationComponent's exposed bindings.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.HelpFindStoreModule;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {HelpFindStoreModule.class})
public interface HelpFindStoreComponent {
    // Call before using the activity's @Inject fields, which stay null until then.
    void inject(HelpFindStoreActivity activity);
}
