/*
 * Wraps ResetPhoneNumberModule as a Factory; each get() fetches a Repository, has the module
 * construct the presenter, and verifies it is non-null. Because nothing is stored, repeated calls
 * produce separate presenters.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPhoneNumberModule_ProvidePresenterFactory implements Factory<ResetPhoneNumberContract.Presenter> {
  private final ResetPhoneNumberModule module;

  /**
   * Consulted on every get() rather than once at construction.
   */
  private final Provider<Repository> repositoryProvider;

  public ResetPhoneNumberModule_ProvidePresenterFactory(ResetPhoneNumberModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetPhoneNumberContract.Presenter get() {
    // A null presenter triggers a NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPhoneNumberContract.Presenter> create(ResetPhoneNumberModule module, Provider<Repository> repositoryProvider) {
    return new ResetPhoneNumberModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
