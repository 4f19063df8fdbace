/*
 * Builds BuyStoreOrderContract.Presenter instances by pulling a Repository from repositoryProvider
 * and passing it to the module's providePresenter. Both inputs are fixed at construction; create
 * is a static way to make the pair.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyStoreOrderModule_ProvidePresenterFactory implements Factory<BuyStoreOrderContract.Presenter> {
  private final BuyStoreOrderModule module;

  private final Provider<Repository> repositoryProvider;

  public BuyStoreOrderModule_ProvidePresenterFactory(BuyStoreOrderModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BuyStoreOrderContract.Presenter get() {  
    // Every get() repeats both steps with nothing cached, and throws NullPointerException if the
    // module returns null instead of a presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyStoreOrderContract.Presenter> create(BuyStoreOrderModule module, Provider<Repository> repositoryProvider) {  
    return new BuyStoreOrderModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
