/*
 * Declares an activity-scoped component that depends on ApplicationComponent and uses
 * DetailsCouponModule to inject a DetailsCouponActivity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.DetailsCouponModule;
import com.norlemex.estore.module.home.coupon.DetailsCouponActivity;

import dagger.Component;

@PerActivity @Component(modules = DetailsCouponModule.class, dependencies = ApplicationComponent.class)
public interface DetailsCouponComponent {
  void inject(DetailsCouponActivity activity);
}
