/*
 * Injects the presenter into the activity's mPresenter field by asking a Provider for an instance
 * at injection time. create and the constructor only store the provider. injectMembers rejects a
 * null activity, while the static injectMPresenter sets the field without that check.
 */
package com.norlemex.estore.module.mine.mybankcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {
  private final Provider<MyBankCardContract.Presenter> mPresenterProvider;

  public MyBankCardActivity_MembersInjector(
      Provider<MyBankCardContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBankCardActivity> create(
      Provider<MyBankCardContract.Presenter> mPresenterProvider) {
    return new MyBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBankCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MyBankCardActivity instance,
      Provider<MyBankCardContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
