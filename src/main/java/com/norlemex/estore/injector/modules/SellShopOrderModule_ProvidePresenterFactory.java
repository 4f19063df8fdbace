/*
 * Turns the module's provides method into a Dagger Factory: each get() asks the provider for a
 * Repository, passes it to the module, and rejects null. The factory itself holds no presenter, so
 * repeated calls build new ones.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class SellShopOrderModule_ProvidePresenterFactory implements Factory<SellShopOrderContract.Presenter> {
  private final SellShopOrderModule module;

  private final Provider<Repository> repositoryProvider;

  public SellShopOrderModule_ProvidePresenterFactory(SellShopOrderModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellShopOrderContract.Presenter get() {
    // Runs the provider, then the module, then the null check, which throws NullPointerException
    // with the message below when the module returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments unchecked; a null module or provider shows up only as
   * NullPointerException once get() runs.
   */
  public static Factory<SellShopOrderContract.Presenter> create(SellShopOrderModule module, Provider<Repository> repositoryProvider) {
    return new SellShopOrderModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
