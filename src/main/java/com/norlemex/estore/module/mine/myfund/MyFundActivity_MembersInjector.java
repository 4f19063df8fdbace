/*
 * Assigns the activity's mPresenter from a Provider. injectMembers rejects a null activity and
 * calls get() on every injection. The static injectMPresenter makes the same assignment without
 * the null check.
 */
package com.norlemex.estore.module.mine.myfund;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFundActivity_MembersInjector implements MembersInjector<MyFundActivity> {
  /**
   * get() runs once per injection, so whether activities share a presenter depends on the
   * provider's scope.
   */
  private final Provider<MyFundContract.Presenter> mPresenterProvider;

  public MyFundActivity_MembersInjector(Provider<MyFundContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFundActivity> create(
      Provider<MyFundContract.Presenter> mPresenterProvider) {
    return new MyFundActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFundActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MyFundActivity instance,
      Provider<MyFundContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
