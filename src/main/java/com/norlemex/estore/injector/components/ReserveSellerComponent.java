/*
 * Dagger graph for the reserve-seller screen, built from ReserveSellerModule plus
 * ApplicationComponent's exposed bindings.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.ReserveSellerModule;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ReserveSellerModule.class})
public interface ReserveSellerComponent {
    // Call before the activity reads its @Inject fields, which stay null until then.
    void inject(ReserveSellerActivity activity);
}
