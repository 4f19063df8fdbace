/*
 * Delegates presenter creation to ResetLoginPasswordModule through the Factory interface: get()
 * pulls a Repository from the provider, builds the presenter via the module and checks it for
 * null. The factory keeps no instance, so each call yields a new presenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetLoginPasswordModule_ProvidePresenterFactory implements Factory<ResetLoginPasswordContract.Presenter> {
  private final ResetLoginPasswordModule module;

  /**
   * Resolved at each get(), not when the factory is built.
   */
  private final Provider<Repository> repositoryProvider;

  public ResetLoginPasswordModule_ProvidePresenterFactory(ResetLoginPasswordModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetLoginPasswordContract.Presenter get() {
    // A null presenter causes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetLoginPasswordContract.Presenter> create(ResetLoginPasswordModule module, Provider<Repository> repositoryProvider) {
    return new ResetLoginPasswordModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
