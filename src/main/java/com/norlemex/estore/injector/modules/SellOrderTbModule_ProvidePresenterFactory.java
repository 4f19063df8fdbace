/*
 * Exposes the module's provides method as a Dagger Factory: get() takes a Repository from the
 * provider, hands it to the module and checks the result is not null. No presenter is retained
 * between calls.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class SellOrderTbModule_ProvidePresenterFactory implements Factory<SellOrderTbContract.Presenter> {
  private final SellOrderTbModule module;

  private final Provider<Repository> repositoryProvider;

  public SellOrderTbModule_ProvidePresenterFactory(SellOrderTbModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellOrderTbContract.Presenter get() {
    // The Repository is fetched before the module is called; a null presenter from the module
    // throws NullPointerException with the message that follows.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the two references as given; a null argument passes silently here and throws
   * NullPointerException on the first get().
   */
  public static Factory<SellOrderTbContract.Presenter> create(SellOrderTbModule module, Provider<Repository> repositoryProvider) {
    return new SellOrderTbModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
