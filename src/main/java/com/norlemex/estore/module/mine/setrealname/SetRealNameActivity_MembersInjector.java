/*
 * Sets the presenter field of a SetRealNameActivity from a Provider, either through injectMembers
 * on an instance made by create or through the static injectMPresenter helper.
 */
package com.norlemex.estore.module.mine.setrealname;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetRealNameActivity_MembersInjector
    implements MembersInjector<SetRealNameActivity> {
  private final Provider<SetRealNameContract.Presenter> mPresenterProvider;

  public SetRealNameActivity_MembersInjector(
      Provider<SetRealNameContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetRealNameActivity> create(
      Provider<SetRealNameContract.Presenter> mPresenterProvider) {
    return new SetRealNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetRealNameActivity instance) {
    // A null activity is rejected with a NullPointerException. The static helper below assigns the
    // field without this check, and both take the presenter from get() on each call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SetRealNameActivity instance, Provider<SetRealNameContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
