/*
 * get() calls DetailsCouponModule.provideAdapter every time and keeps nothing, so whether callers
 * share one DetailsCouponAdapter depends on the module; a null adapter raises NullPointerException
 * with the message below.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.adapter.DetailsCouponAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the coupon list's adapter through the module; it needs nothing from other providers.
 */
public final class DetailsCouponModule_ProvideAdapterFactory implements Factory<DetailsCouponAdapter> {
  private final DetailsCouponModule module;

  public DetailsCouponModule_ProvideAdapterFactory(DetailsCouponModule module) {
    this.module = module;
  }

  @Override
  public DetailsCouponAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling the constructor with this module.
   */
  public static Factory<DetailsCouponAdapter> create(DetailsCouponModule module) {
    return new DetailsCouponModule_ProvideAdapterFactory(module);
  }
}
