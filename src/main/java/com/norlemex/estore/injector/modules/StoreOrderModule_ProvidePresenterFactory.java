/*
 * Bridges the module's provides method to a Dagger Factory: get() pulls a Repository from the
 * provider, feeds it to the module, and rejects null. The factory caches nothing, so every call
 * produces a fresh presenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class StoreOrderModule_ProvidePresenterFactory implements Factory<StoreOrderContract.Presenter> {
  private final StoreOrderModule module;

  private final Provider<Repository> repositoryProvider;

  public StoreOrderModule_ProvidePresenterFactory(StoreOrderModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreOrderContract.Presenter get() {
    // The provider is queried before the module; a null module result throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes its arguments straight to the constructor; a null module or provider only fails on the
   * first get().
   */
  public static Factory<StoreOrderContract.Presenter> create(StoreOrderModule module, Provider<Repository> repositoryProvider) {
    return new StoreOrderModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
