/*
 * Dagger graph for the splash screen, built from SplashModule plus ApplicationComponent's exposed
 * bindings.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.SplashModule;
import com.norlemex.estore.module.splash.SplashActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SplashModule.class})
public interface SplashComponent {
    // Fills the activity's @Inject fields; they stay null until this runs.
    void inject(SplashActivity activity);
}
