/*
 * Bridges the module's provides method to Dagger's Factory: get() draws a Repository from its
 * provider, passes it to the module, and refuses a null presenter, caching nothing.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.sellstore.SellStoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the Repository provider, so every get() produces a freshly built
 * presenter.
 */
public final class SellStoreModule_ProvidePresenterFactory implements Factory<SellStoreContract.Presenter> {
  private final SellStoreModule module;

  private final Provider<Repository> repositoryProvider;

  public SellStoreModule_ProvidePresenterFactory(SellStoreModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellStoreContract.Presenter get() {
    // The provider is called before the module; a null presenter triggers NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No argument checks happen here; a null reference fails at the first get() with
   * NullPointerException.
   */
  public static Factory<SellStoreContract.Presenter> create(SellStoreModule module, Provider<Repository> repositoryProvider) {
    return new SellStoreModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
