/*
 * Implements Factory for the recharge-success presenter by delegating to RechargeSuccessModule;
 * the repository is resolved on every get(), and the one module is reused across calls, so each
 * presenter sees the same activity.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeSuccessModule_ProvidePresenterFactory implements Factory<RechargeSuccessContract.Presenter> {
  private final RechargeSuccessModule module;

  private final Provider<Repository> repositoryProvider;

  public RechargeSuccessModule_ProvidePresenterFactory(RechargeSuccessModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RechargeSuccessContract.Presenter get() {
    // Guards the non-nullable binding: a null presenter throws a NullPointerException with the
    // message given.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience equivalent of the constructor.
   */
  public static Factory<RechargeSuccessContract.Presenter> create(RechargeSuccessModule module, Provider<Repository> repositoryProvider) {
    return new RechargeSuccessModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
