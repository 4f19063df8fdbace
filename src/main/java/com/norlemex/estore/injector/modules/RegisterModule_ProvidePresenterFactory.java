/*
 * Supplies registration presenters through the Factory interface; each get() fetches a Repository,
 * calls the module, and returns the presenter once it is confirmed non-null.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.userlogin.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvidePresenterFactory implements Factory<RegisterContract.Presenter> {
  private final RegisterModule module;

  /**
   * Queried on each get(), not at construction, so no repository is requested when the factory is
   * created.
   */
  private final Provider<Repository> repositoryProvider;

  public RegisterModule_ProvidePresenterFactory(RegisterModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterContract.Presenter get() {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Presenter> create(RegisterModule module, Provider<Repository> repositoryProvider) {
    return new RegisterModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
