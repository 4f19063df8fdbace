/*
 * Activity-scoped Dagger component that joins BalanceAndPayModule to the Context and Repository
 * exposed by ApplicationComponent, and fills a BalanceAndPayActivity's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.BalanceAndPayModule;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {BalanceAndPayModule.class})
public interface BalanceAndPayComponent {
    void inject(BalanceAndPayActivity activity);
}
