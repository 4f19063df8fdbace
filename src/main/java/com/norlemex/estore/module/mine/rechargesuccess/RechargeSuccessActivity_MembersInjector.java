/*
 * Sets RechargeSuccessActivity.mPresenter to the value from a Provider, through either an instance
 * made by create or the static injectMPresenter, each asking the provider once per call.
 */
package com.norlemex.estore.module.mine.rechargesuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeSuccessActivity_MembersInjector implements MembersInjector<RechargeSuccessActivity> {
  private final Provider<RechargeSuccessContract.Presenter> mPresenterProvider;

  public RechargeSuccessActivity_MembersInjector(
      Provider<RechargeSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeSuccessActivity> create(
      Provider<RechargeSuccessContract.Presenter> mPresenterProvider) {
    return new RechargeSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeSuccessActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant without the null check; a null instance fails only when the field is written.
   */
  public static void injectMPresenter(RechargeSuccessActivity instance,
      Provider<RechargeSuccessContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
