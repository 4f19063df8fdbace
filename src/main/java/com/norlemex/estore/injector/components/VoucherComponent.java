/*
 * Activity-scoped injector for VoucherActivity; VoucherModule and ApplicationComponent together
 * supply its dependencies.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.VoucherModule;
import com.norlemex.estore.module.mine.myvoucher.VoucherActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {VoucherModule.class})
public interface VoucherComponent {
    // Call with the activity to fill its @Inject members from this graph.
    void inject(VoucherActivity activity);
}
