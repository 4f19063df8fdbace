package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawRuleModule_ProvidePresenterFactory implements Factory<WithdrawRuleContract.Presenter> {
  private final WithdrawRuleModule module;

  private final Provider<Repository> repositoryProvider;

  public WithdrawRuleModule_ProvidePresenterFactory(WithdrawRuleModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WithdrawRuleContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawRuleContract.Presenter> create(WithdrawRuleModule module, Provider<Repository> repositoryProvider) {
    return new WithdrawRuleModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
