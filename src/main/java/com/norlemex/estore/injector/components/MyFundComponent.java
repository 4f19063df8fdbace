/*
 * Declares the activity-scoped component that injects MyFundActivity, using MyFundModule together
 * with bindings exposed by ApplicationComponent.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.MyFundModule;
import com.norlemex.estore.module.mine.myfund.MyFundActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {MyFundModule.class})
public interface MyFundComponent {
    void inject(MyFundActivity activity);
}
