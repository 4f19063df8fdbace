/*
 * Factory that turns a BalanceAndPayModule and a Repository provider into presenters: get()
 * resolves the repository, delegates construction to providePresenter and refuses null. The static
 * create builds the same pairing.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceAndPayModule_ProvidePresenterFactory implements Factory<BalanceAndPayContract.Presenter> {
  private final BalanceAndPayModule module;

  private final Provider<Repository> repositoryProvider;

  public BalanceAndPayModule_ProvidePresenterFactory(BalanceAndPayModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BalanceAndPayContract.Presenter get() {  
    // repositoryProvider.get() runs first, so a failure while obtaining the Repository surfaces
    // before the module is touched; a null presenter raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BalanceAndPayContract.Presenter> create(BalanceAndPayModule module, Provider<Repository> repositoryProvider) {  
    return new BalanceAndPayModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
