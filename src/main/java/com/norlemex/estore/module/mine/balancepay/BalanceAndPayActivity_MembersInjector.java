/*
 * Sets the activity's injected mPresenter from a Provider. injectMembers rejects a null activity
 * with a NullPointerException before asking the provider for a presenter, while the static
 * injectMPresenter does the same assignment without that check.
 */
package com.norlemex.estore.module.mine.balancepay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceAndPayActivity_MembersInjector implements MembersInjector<BalanceAndPayActivity> {
  private final Provider<BalanceAndPayContract.Presenter> mPresenterProvider;

  public BalanceAndPayActivity_MembersInjector(
      Provider<BalanceAndPayContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceAndPayActivity> create(
      Provider<BalanceAndPayContract.Presenter> mPresenterProvider) {
    return new BalanceAndPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceAndPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BalanceAndPayActivity instance, Provider<BalanceAndPayContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
