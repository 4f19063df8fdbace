/*
 * Activity-scoped injector for SubmitNewSuccessActivity, combining SubmitNewSuccessModule with
 * whatever ApplicationComponent exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.SubmitNewSuccessModule;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SubmitNewSuccessModule.class})
public interface SubmitNewSuccessComponent {
    // Sets the given activity's @Inject members from this graph; they stay unset until this runs.
    void inject(SubmitNewSuccessActivity activity);
}
