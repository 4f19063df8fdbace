/*
 * Dagger component scoped with PerActivity that fills BindBankCardActivity's injected members from
 * bindBankCardModule, drawing other bindings from ApplicationComponent's exposed provision
 * methods.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.bindBankCardModule;
import com.norlemex.estore.module.mine.bindcard.BindBankCardActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = {bindBankCardModule.class})
public interface  bindBankCardComponent {
    void inject(BindBankCardActivity bindBankCardActivity);
}
