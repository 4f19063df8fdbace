/*
 * Wraps LoginModule.providePresenter as a Factory: every get() pulls a value from
 * repositoryProvider, calls the module with it and returns the presenter after a null check.
 * Nothing is cached, so the per-activity scope is not kept by this class.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.userlogin.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginContract.Presenter> {
  private final LoginModule module;

  /**
   * Queried on each get(), never at construction.
   */
  private final Provider<Repository> repositoryProvider;

  public LoginModule_ProvidePresenterFactory(LoginModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.Presenter> create(LoginModule module, Provider<Repository> repositoryProvider) {
    return new LoginModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
