/*
 * Declares an activity-scoped component that uses DiscountCouponModule and depends on
 * ApplicationComponent to inject a DiscountCouponActivity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.injector.modules.DiscountCouponModule;
import com.norlemex.estore.module.mine.discount.DiscountCouponActivity;

import dagger.Component;

@PerActivity @Component(modules = DiscountCouponModule.class, dependencies = ApplicationComponent.class)
public interface DiscountCouponComponent {
   void inject(DiscountCouponActivity activity);
}
