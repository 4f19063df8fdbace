/*
 * Activity-scoped graph that injects UnbindBankCardActivity from UnbindBankCardModule plus what
 * ApplicationComponent provides.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.UnbindBankCardModule;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {UnbindBankCardModule.class})
public interface UnbindBankCardComponent {
    void inject(UnbindBankCardActivity activity);
}
