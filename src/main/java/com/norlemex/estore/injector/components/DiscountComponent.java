/*
 * Declares a fragment-scoped component, built from DiscountModule with ApplicationComponent as its
 * dependency, whose one method injects a DiscountFragment.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.injector.PerFragment;
import com.norlemex.estore.injector.modules.DiscountModule;
import com.norlemex.estore.module.fragment.discount.DiscountFragment;

import dagger.Component;

@PerFragment @Component(modules = DiscountModule.class, dependencies = ApplicationComponent.class)
public interface DiscountComponent {
  void inject(DiscountFragment fragment);
}
