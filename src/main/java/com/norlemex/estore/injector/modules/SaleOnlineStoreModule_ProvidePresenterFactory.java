/*
 * Exposes SaleOnlineStoreModule.providePresenter to the graph as a Factory; get() resolves a
 * Repository at call time, builds through the module and rejects null. The module and provider are
 * fixed once, so only the repository lookup can differ between calls.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class SaleOnlineStoreModule_ProvidePresenterFactory implements Factory<SaleOnlineStoreContract.Presenter> {
  private final SaleOnlineStoreModule module;

  private final Provider<Repository> repositoryProvider;

  public SaleOnlineStoreModule_ProvidePresenterFactory(SaleOnlineStoreModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaleOnlineStoreContract.Presenter get() {
    // If the module yields null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<SaleOnlineStoreContract.Presenter> create(SaleOnlineStoreModule module, Provider<Repository> repositoryProvider) {
    return new SaleOnlineStoreModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
