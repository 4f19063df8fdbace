/*
 * Makes MyBankCardModule.providePresenter available as a Factory: get() asks repositoryProvider
 * for a Repository, passes it to the module and returns the presenter unless it is null, in which
 * case NullPointerException is thrown. No presenter is stored between calls.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyBankCardModule_ProvidePresenterFactory implements Factory<MyBankCardContract.Presenter> {
  private final MyBankCardModule module;

  /**
   * Read only inside get(), so the Repository is not requested when the factory is created.
   */
  private final Provider<Repository> repositoryProvider;

  public MyBankCardModule_ProvidePresenterFactory(MyBankCardModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyBankCardContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyBankCardContract.Presenter> create(MyBankCardModule module, Provider<Repository> repositoryProvider) {
    return new MyBankCardModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
