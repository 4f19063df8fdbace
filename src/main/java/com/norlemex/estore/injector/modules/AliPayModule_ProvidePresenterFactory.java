/*
 * Provider of the AliPay presenter that defers to AliPayModule: get() takes a Repository from
 * repositoryProvider and asks the module to build the presenter, checking for null. create only
 * wraps the constructor.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.alipay.AliPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AliPayModule_ProvidePresenterFactory implements Factory<AliPayContract.Presenter> {
  private final AliPayModule module;

  private final Provider<Repository> repositoryProvider;

  public AliPayModule_ProvidePresenterFactory(AliPayModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AliPayContract.Presenter get() {  
    // This class keeps no instance, so each call builds a fresh presenter; a null from the module
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AliPayContract.Presenter> create(AliPayModule module, Provider<Repository> repositoryProvider) {  
    return new AliPayModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
