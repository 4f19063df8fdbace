/*
 * Dagger graph for the order detail screen, built from OrderDetailModule and
 * ApplicationComponent's exposed bindings.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.OrderDetailModule;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {OrderDetailModule.class})
public interface OrderDetailComponent {
    // Fills the activity's @Inject fields; call it before they are read.
    void inject(OrderDetailActivity activity);
}
