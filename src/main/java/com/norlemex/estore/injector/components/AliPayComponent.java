/*
 * Activity-scoped Dagger component that pairs AliPayModule with ApplicationComponent's exposed
 * bindings; its inject method fills an AliPayActivity's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.AliPayModule;
import com.norlemex.estore.module.mine.alipay.AliPayActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {AliPayModule.class})
public interface AliPayComponent {
    void inject(AliPayActivity activity);
}
