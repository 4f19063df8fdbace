/*
 * Sets withdrawActivity.mPresenter from the Provider it was created with. injectMembers throws
 * NullPointerException when given a null activity and otherwise takes a presenter from the
 * Provider. The static injectMPresenter does the same assignment without that check, and each call
 * asks the Provider again.
 */
package com.norlemex.estore.module.mine.withdraw;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class withdrawActivity_MembersInjector implements MembersInjector<withdrawActivity> {
  private final Provider<withdrawContract.Presenter> mPresenterProvider;

  public withdrawActivity_MembersInjector(
      Provider<withdrawContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<withdrawActivity> create(
      Provider<withdrawContract.Presenter> mPresenterProvider) {
    return new withdrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(withdrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(withdrawActivity instance,
      Provider<withdrawContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
