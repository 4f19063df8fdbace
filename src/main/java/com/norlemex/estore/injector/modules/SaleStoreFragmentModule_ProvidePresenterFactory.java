/*
 * Makes the fragment presenter obtainable through the Factory interface: get() asks the provider
 * for a Repository, lets the module construct the presenter with its stored fragment, and checks
 * the result. No presenter is held here, so each call creates a new one.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class SaleStoreFragmentModule_ProvidePresenterFactory implements Factory<SaleStoreFragmentContract.Presenter> {
  private final SaleStoreFragmentModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Stores the module and provider; no work happens until get().
   */
  public SaleStoreFragmentModule_ProvidePresenterFactory(SaleStoreFragmentModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaleStoreFragmentContract.Presenter get() {
    // A null presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaleStoreFragmentContract.Presenter> create(SaleStoreFragmentModule module, Provider<Repository> repositoryProvider) {
    return new SaleStoreFragmentModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
