/*
 * Adapts the module's provides method to Dagger's Factory interface: get() draws a Repository from
 * the provider, passes it to the module, and rejects a null result. It keeps no presenter between
 * calls.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.sellorder.SellOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class SellOrderModule_ProvidePresenterFactory implements Factory<SellOrderContract.Presenter> {
  private final SellOrderModule module;

  private final Provider<Repository> repositoryProvider;

  public SellOrderModule_ProvidePresenterFactory(SellOrderModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellOrderContract.Presenter get() {
    // The provider is queried first and the module second; if the module returns null, the check
    // throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both references without checking them; a null module or provider only surfaces as a
   * NullPointerException on the first get().
   */
  public static Factory<SellOrderContract.Presenter> create(SellOrderModule module, Provider<Repository> repositoryProvider) {
    return new SellOrderModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
