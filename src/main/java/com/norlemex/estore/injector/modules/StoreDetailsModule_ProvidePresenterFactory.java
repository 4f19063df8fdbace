/*
 * Adapts the module's provides method to Dagger's Factory: get() asks the provider for a
 * Repository, passes it to the module, and throws on a null presenter. No presenter is held
 * between calls, so each get() builds a new one.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.storedetails.StoreDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class StoreDetailsModule_ProvidePresenterFactory implements Factory<StoreDetailsContract.Presenter> {
  private final StoreDetailsModule module;

  private final Provider<Repository> repositoryProvider;

  public StoreDetailsModule_ProvidePresenterFactory(StoreDetailsModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreDetailsContract.Presenter get() {
    // repositoryProvider.get() is evaluated before providePresenter; a null presenter ends in
    // NullPointerException with the message that follows.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; a null reference is not rejected here and throws once get()
   * dereferences it.
   */
  public static Factory<StoreDetailsContract.Presenter> create(StoreDetailsModule module, Provider<Repository> repositoryProvider) {
    return new StoreDetailsModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
