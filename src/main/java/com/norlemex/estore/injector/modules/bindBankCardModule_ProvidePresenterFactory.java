package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.bindcard.BindBankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class bindBankCardModule_ProvidePresenterFactory implements Factory<BindBankCardContract.Presenter> {
  private final bindBankCardModule module;

  private final Provider<Repository> repositoryProvider;

  public bindBankCardModule_ProvidePresenterFactory(bindBankCardModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindBankCardContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindBankCardContract.Presenter> create(bindBankCardModule module, Provider<Repository> repositoryProvider) {
    return new bindBankCardModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
