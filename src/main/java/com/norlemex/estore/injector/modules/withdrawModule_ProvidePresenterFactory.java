/*
 * Supplies the withdraw screen's presenter on request: each get call takes a Repository from the
 * provider, passes it to the module's providePresenter and returns the result. A null result makes
 * get throw NullPointerException with the message shown. Nothing is cached in this factory, so
 * every get asks the module again.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.withdraw.withdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class withdrawModule_ProvidePresenterFactory implements Factory<withdrawContract.Presenter> {
  private final withdrawModule module;

  private final Provider<Repository> repositoryProvider;

  public withdrawModule_ProvidePresenterFactory(
      withdrawModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public withdrawContract.Presenter get() {
    return Preconditions.checkNotNull(module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<withdrawContract.Presenter> create(
      withdrawModule module, Provider<Repository> repositoryProvider) {
    return new withdrawModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
