/*
 * Fills BindBankCardActivity.mPresenter from a Dagger Provider when the component injects the
 * activity. The field is assigned directly, so it cannot be private.
 */
package com.norlemex.estore.module.mine.bindcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCardActivity_MembersInjector implements MembersInjector<BindBankCardActivity> {
  private final Provider<BindBankCardContract.Presenter> mPresenterProvider;

  public BindBankCardActivity_MembersInjector(
      Provider<BindBankCardContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindBankCardActivity> create(
      Provider<BindBankCardContract.Presenter> mPresenterProvider) {
    return new BindBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindBankCardActivity instance) {
    // A null activity fails here at once rather than at first use of the presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider each time, so whether the presenter is shared depends on the module's
    // scoping.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for callers holding only a provider; it does no null check.
   */
  public static void injectMPresenter(BindBankCardActivity instance,
      Provider<BindBankCardContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
