/*
 * Activity-scoped Dagger component that joins BasicInformationModule to the Context and Repository
 * that ApplicationComponent exposes, and fills a BasicInformationActivity's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.BasicInformationModule;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {BasicInformationModule.class})
public interface BasicInformationComponent {
    void inject(BasicInformationActivity activity);
}
