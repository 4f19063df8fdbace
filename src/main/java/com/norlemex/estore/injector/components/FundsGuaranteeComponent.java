/*
 * Dagger graph for the funds guarantee screen, mixing FundsGuaranteeModule's bindings with what
 * ApplicationComponent exposes.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.FundsGuaranteeModule;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {FundsGuaranteeModule.class})
public interface FundsGuaranteeComponent {
    // Fills the activity's @Inject fields, so it must run before they are read.
    void inject(FundsGuaranteeActivity activity);
}
