/*
 * Turns ForgetPasswordModule.providePresenter into a Factory: each get() pulls a Repository from
 * repositoryProvider, passes it to the module and returns the presenter. Nothing is cached here,
 * so two get() calls mean two Repository requests and two module calls; a null presenter ends in
 * NullPointerException.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswordModule_ProvidePresenterFactory implements Factory<ForgetPasswordContract.Presenter> {
  private final ForgetPasswordModule module;

  private final Provider<Repository> repositoryProvider;

  public ForgetPasswordModule_ProvidePresenterFactory(ForgetPasswordModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgetPasswordContract.Presenter get() {
    // The Repository is fetched first; if that provider throws, the module is never called.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordContract.Presenter> create(ForgetPasswordModule module, Provider<Repository> repositoryProvider) {
    return new ForgetPasswordModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
