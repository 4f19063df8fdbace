/*
 * Bridges the module's provides method to a Dagger Factory: each get() pulls a Repository from the
 * provider, hands it to the module, and rejects a null result.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no presenter of its own, so repeated get() calls each build a new one.
 */
public final class SubmitWithdrawModule_ProvidePresenterFactory implements Factory<SubmitWithdrawContract.Presenter> {
  private final SubmitWithdrawModule module;

  private final Provider<Repository> repositoryProvider;

  public SubmitWithdrawModule_ProvidePresenterFactory(SubmitWithdrawModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitWithdrawContract.Presenter get() {
    // The Repository is fetched before the module runs; a null presenter throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments as given; passing null fails only later, on the first get().
   */
  public static Factory<SubmitWithdrawContract.Presenter> create(SubmitWithdrawModule module, Provider<Repository> repositoryProvider) {
    return new SubmitWithdrawModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
