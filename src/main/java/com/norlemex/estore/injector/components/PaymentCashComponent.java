/*
 * Dagger graph for the payment cash screen, combining PaymentCashModule with bindings exposed by
 * ApplicationComponent.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.PaymentCashModule;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashActivity;

import dagger.Component;

/**
 * A scoped binding in PaymentCashModule is created once per component instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {PaymentCashModule.class})
public interface PaymentCashComponent {
    void inject(PaymentCashActivity activity);
}
