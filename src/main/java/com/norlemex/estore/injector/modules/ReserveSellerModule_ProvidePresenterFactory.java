/*
 * Produces ReserveSellerContract.Presenter instances for the graph; get() does a fresh Repository
 * lookup, delegates construction to the module, and refuses a null result. No presenter is
 * retained, so repeated calls build new ones.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class ReserveSellerModule_ProvidePresenterFactory implements Factory<ReserveSellerContract.Presenter> {
  private final ReserveSellerModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Stores the arguments as given; no lookups happen until get().
   */
  public ReserveSellerModule_ProvidePresenterFactory(ReserveSellerModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReserveSellerContract.Presenter get() {
    // A null return throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ReserveSellerContract.Presenter> create(ReserveSellerModule module, Provider<Repository> repositoryProvider) {
    return new ReserveSellerModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
