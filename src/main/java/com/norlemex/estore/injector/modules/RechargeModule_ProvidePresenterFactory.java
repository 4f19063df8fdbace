/*
 * Produces recharge presenters on demand: get() asks the Repository provider for an instance,
 * passes it to the module, and verifies the result is not null before returning it.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.recharge.RechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidePresenterFactory implements Factory<RechargeContract.Presenter> {
  /**
   * Module whose providePresenter does the actual construction.
   */
  private final RechargeModule module;

  private final Provider<Repository> repositoryProvider;

  public RechargeModule_ProvidePresenterFactory(RechargeModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RechargeContract.Presenter get() {
    // If providePresenter returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechargeContract.Presenter> create(RechargeModule module, Provider<Repository> repositoryProvider) {
    return new RechargeModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
