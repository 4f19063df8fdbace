/*
 * Activity-scoped injector for SubmitWithdrawActivity, combining SubmitWithdrawModule with the
 * bindings ApplicationComponent exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.SubmitWithdrawModule;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SubmitWithdrawModule.class})
public interface SubmitWithdrawComponent {
    // Populates the activity's @Inject members; they stay unset until this is called.
    void inject(SubmitWithdrawActivity activity);
}
