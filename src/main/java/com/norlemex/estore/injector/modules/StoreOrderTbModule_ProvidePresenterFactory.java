/*
 * Exposes the module's provides method as a Dagger Factory: each get() fetches a Repository, hands
 * it to the module, and checks the presenter is not null. No presenter survives between calls.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class StoreOrderTbModule_ProvidePresenterFactory implements Factory<StoreOrderTbContract.Presenter> {
  private final StoreOrderTbModule module;

  private final Provider<Repository> repositoryProvider;

  public StoreOrderTbModule_ProvidePresenterFactory(StoreOrderTbModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreOrderTbContract.Presenter get() {
    // The Repository is requested first and the module called second; a null presenter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both references without checks; a null argument passes through here and fails with
   * NullPointerException on the first get().
   */
  public static Factory<StoreOrderTbContract.Presenter> create(StoreOrderTbModule module, Provider<Repository> repositoryProvider) {
    return new StoreOrderTbModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
