/*
 * Declares the activity-scoped component that injects SetRealNameActivity; it needs
 * SetRealNameModule plus ApplicationComponent to fill the activity's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.SetRealNameModule;
import com.norlemex.estore.module.mine.setrealname.SetRealNameActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SetRealNameModule.class})
public interface SetRealNameComponent {
    void inject(SetRealNameActivity activity);
}
