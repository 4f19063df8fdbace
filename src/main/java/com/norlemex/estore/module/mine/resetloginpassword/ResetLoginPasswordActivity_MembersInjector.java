/*
 * Fills the activity's presenter from a Provider. injectMembers rejects a null activity with a
 * NullPointerException and otherwise assigns mPresenter from provider.get(). The static
 * injectMPresenter makes the same assignment without the null check.
 */
package com.norlemex.estore.module.mine.resetloginpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetLoginPasswordActivity_MembersInjector implements MembersInjector<ResetLoginPasswordActivity> {
  private final Provider<ResetLoginPasswordContract.Presenter> mPresenterProvider;

  public ResetLoginPasswordActivity_MembersInjector(
      Provider<ResetLoginPasswordContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetLoginPasswordActivity> create(
      Provider<ResetLoginPasswordContract.Presenter> mPresenterProvider) {
    return new ResetLoginPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetLoginPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Takes the provider as an argument on each call instead of using the stored one.
   */
  public static void injectMPresenter(ResetLoginPasswordActivity instance,
      Provider<ResetLoginPasswordContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
