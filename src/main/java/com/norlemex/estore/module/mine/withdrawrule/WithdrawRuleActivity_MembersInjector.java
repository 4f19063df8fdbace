/*
 * Fills WithdrawRuleActivity's mPresenter from a Provider. injectMembers rejects a null activity,
 * then calls get() on each injection. Whether activities share a presenter therefore depends on
 * the provider's scope. The static injectMPresenter sets the same field without the null check.
 */
package com.norlemex.estore.module.mine.withdrawrule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRuleActivity_MembersInjector implements MembersInjector<WithdrawRuleActivity> {
  private final Provider<WithdrawRuleContract.Presenter> mPresenterProvider;

  public WithdrawRuleActivity_MembersInjector(Provider<WithdrawRuleContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawRuleActivity> create(Provider<WithdrawRuleContract.Presenter> mPresenterProvider) {
    return new WithdrawRuleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawRuleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WithdrawRuleActivity instance, Provider<WithdrawRuleContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
