/*
 * Injects the presenter into ResetPayPasswordActivity from a Provider given at construction. Each
 * injectMembers call, and each call of the static injectMPresenter, asks the provider again, so
 * whether the same presenter comes back depends on that provider.
 */
package com.norlemex.estore.module.mine.resetpaypassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPayPasswordActivity_MembersInjector implements MembersInjector<ResetPayPasswordActivity> {
  private final Provider<ResetPayPasswordContract.Presenter> mPresenterProvider;

  public ResetPayPasswordActivity_MembersInjector(
      Provider<ResetPayPasswordContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPayPasswordActivity> create(
      Provider<ResetPayPasswordContract.Presenter> mPresenterProvider) {
    return new ResetPayPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPayPasswordActivity instance) {
    // A null activity is rejected with an exception before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment without the null check; a null instance fails at the field write.
   */
  public static void injectMPresenter(ResetPayPasswordActivity instance,
      Provider<ResetPayPasswordContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
