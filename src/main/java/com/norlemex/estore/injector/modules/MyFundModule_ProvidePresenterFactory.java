/*
 * Exposes MyFundModule.providePresenter as a Factory: get() pulls a Repository from
 * repositoryProvider, calls the module with it and null-checks the presenter, throwing
 * NullPointerException with the message shown. This class holds no presenter, so each get() goes
 * through the module again.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.myfund.MyFundContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFundModule_ProvidePresenterFactory implements Factory<MyFundContract.Presenter> {
  private final MyFundModule module;

  private final Provider<Repository> repositoryProvider;

  public MyFundModule_ProvidePresenterFactory(MyFundModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyFundContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor; both arguments are stored as given.
   */
  public static Factory<MyFundContract.Presenter> create(MyFundModule module, Provider<Repository> repositoryProvider) {
    return new MyFundModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
