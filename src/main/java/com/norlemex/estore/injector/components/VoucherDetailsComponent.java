package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.VoucherDetailsModule;
import com.norlemex.estore.module.home.voucher.VoucherDetailsActivity;

import dagger.Component;

/**
 * Activity-scoped graph; the Repository it uses comes from the application component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {VoucherDetailsModule.class})
public interface VoucherDetailsComponent {
    void inject(VoucherDetailsActivity activity);
}
