package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.StoreDetailsModule;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;

import dagger.Component;

/**
 * Activity-scoped graph; the Repository it uses comes from the application component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {StoreDetailsModule.class})
public interface StoreDetailsComponent {
    void inject(StoreDetailsActivity activity);
}
