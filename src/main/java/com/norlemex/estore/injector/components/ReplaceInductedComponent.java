/*
 * Dagger graph for the replace-inducted screen, joining ReplaceInductedModule with what
 * ApplicationComponent exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.ReplaceInductedModule;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ReplaceInductedModule.class})
public interface ReplaceInductedComponent {
    // Sets the activity's @Inject fields; they stay null until this is called.
    void inject(ReplaceInductedActivity activity);
}
