/*
 * Declares the activity-scoped Dagger component for MyBankCardActivity; it combines
 * MyBankCardModule with the application component's bindings to fill the activity's injected
 * members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.MyBankCardModule;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {MyBankCardModule.class})
public interface MyBankCardComponent {
    void inject(MyBankCardActivity activity);
}
