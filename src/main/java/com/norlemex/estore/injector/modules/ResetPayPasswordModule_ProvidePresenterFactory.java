/*
 * Lets the graph request reset-pay-password presenters: get() obtains a Repository from the
 * provider at call time, passes it to the module's providePresenter and returns the result after a
 * null check; no instance is cached here.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPayPasswordModule_ProvidePresenterFactory implements Factory<ResetPayPasswordContract.Presenter> {
  private final ResetPayPasswordModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Only stores its arguments; neither the provider nor the module is touched until get().
   */
  public ResetPayPasswordModule_ProvidePresenterFactory(ResetPayPasswordModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetPayPasswordContract.Presenter get() {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPayPasswordContract.Presenter> create(ResetPayPasswordModule module, Provider<Repository> repositoryProvider) {
    return new ResetPayPasswordModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
