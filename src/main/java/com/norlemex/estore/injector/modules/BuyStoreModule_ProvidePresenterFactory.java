/*
 * Provider for the BuyStore presenter: get() fetches a Repository, hands it to
 * BuyStoreModule.providePresenter and returns the result after a null check. create wraps a module
 * and provider without extra work.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.buystore.BuyStoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyStoreModule_ProvidePresenterFactory implements Factory<BuyStoreContract.Presenter> {
  private final BuyStoreModule module;

  private final Provider<Repository> repositoryProvider;

  public BuyStoreModule_ProvidePresenterFactory(BuyStoreModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BuyStoreContract.Presenter get() {  
    // A fresh presenter per call, since nothing is stored here; a null return from the module
    // throws NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyStoreContract.Presenter> create(BuyStoreModule module, Provider<Repository> repositoryProvider) {  
    return new BuyStoreModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
