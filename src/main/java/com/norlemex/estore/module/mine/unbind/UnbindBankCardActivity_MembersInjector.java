/*
 * Fills the mPresenter field of UnbindBankCardActivity from a Provider. injectMembers first throws
 * NullPointerException for a null activity and then assigns the field. The static injectMPresenter
 * makes the same assignment without that null check. Each call asks the Provider again, so whether
 * activities share one presenter depends on the Provider.
 */
package com.norlemex.estore.module.mine.unbind;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnbindBankCardActivity_MembersInjector implements MembersInjector<UnbindBankCardActivity> {
  private final Provider<UnbindBankCardContract.Presenter> mPresenterProvider;

  public UnbindBankCardActivity_MembersInjector(
      Provider<UnbindBankCardContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnbindBankCardActivity> create(
      Provider<UnbindBankCardContract.Presenter> mPresenterProvider) {
    return new UnbindBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnbindBankCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(UnbindBankCardActivity instance,
      Provider<UnbindBankCardContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
