/*
 * Dagger graph for the H5 location screen, built from H5LocationModule plus bindings exposed by
 * ApplicationComponent.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.H5LocationModule;
import com.norlemex.estore.module.home.locationh5.H5LocationActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {H5LocationModule.class})
public interface H5LocationComponent {
    // Sets the activity's @Inject fields; they stay null until this runs.
    void inject(H5LocationActivity activity);
}
