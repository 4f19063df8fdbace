/*
 * Fills SubmitWithdrawActivity's presenter field from a Dagger Provider. injectMembers rejects a
 * null activity and pulls a value from the provider on each call. The static helper sets the same
 * field without the null check.
 */
package com.norlemex.estore.module.mine.submitwithdraw;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitWithdrawActivity_MembersInjector implements MembersInjector<SubmitWithdrawActivity> {
  private final Provider<SubmitWithdrawContract.Presenter> mPresenterProvider;

  public SubmitWithdrawActivity_MembersInjector(
      Provider<SubmitWithdrawContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitWithdrawActivity> create(
      Provider<SubmitWithdrawContract.Presenter> mPresenterProvider) {
    return new SubmitWithdrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitWithdrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared presenter depends on how the provider was bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SubmitWithdrawActivity instance,
      Provider<SubmitWithdrawContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
