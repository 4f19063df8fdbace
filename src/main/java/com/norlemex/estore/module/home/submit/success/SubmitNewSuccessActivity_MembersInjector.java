/*
 * Dagger MembersInjector that assigns the activity's mPresenter field from a Provider it has held
 * since construction.
 */
package com.norlemex.estore.module.home.submit.success;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitNewSuccessActivity_MembersInjector implements MembersInjector<SubmitNewSuccessActivity> {
  private final Provider<SubmitNewSuccessContract.Presenter> mPresenterProvider;

  public SubmitNewSuccessActivity_MembersInjector(
      Provider<SubmitNewSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitNewSuccessActivity> create(
      Provider<SubmitNewSuccessContract.Presenter> mPresenterProvider) {
    return new SubmitNewSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitNewSuccessActivity instance) {
    // Rejects a null activity with a NullPointerException before it touches the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant with the same assignment but no null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectMPresenter(SubmitNewSuccessActivity instance,
      Provider<SubmitNewSuccessContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
