/*
 * get() invokes BuyStoreModule.provideAdapter on each call and stores no result; if the module
 * returns null, Preconditions.checkNotNull throws NullPointerException with the message shown.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.adapter.ProductPageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the page adapter through the module; it needs nothing else.
 */
public final class BuyStoreModule_ProvideAdapterFactory implements Factory<ProductPageAdapter> {
  /**
   * Supplied at construction and the only state this factory holds.
   */
  private final BuyStoreModule module;

  public BuyStoreModule_ProvideAdapterFactory(BuyStoreModule module) {
    this.module = module;
  }

  @Override
  public ProductPageAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductPageAdapter> create(BuyStoreModule module) {
    return new BuyStoreModule_ProvideAdapterFactory(module);
  }
}
