/*
 * Assigns ComplainActivity.mPresenter from a Provider of ComplainContract.Presenter, asking the
 * provider once per injection.
 */
package com.norlemex.estore.module.mine.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainActivity_MembersInjector implements MembersInjector<ComplainActivity> {
  private final Provider<ComplainContract.Presenter> mPresenterProvider;

  public ComplainActivity_MembersInjector(
      Provider<ComplainContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComplainActivity> create(
      Provider<ComplainContract.Presenter> mPresenterProvider) {
    return new ComplainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComplainActivity instance) {
    // A null activity is rejected with NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check, for callers holding the provider
   * directly.
   */
  public static void injectMPresenter(
      ComplainActivity instance, Provider<ComplainContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
