/*
 * Sets RechargeActivity.mPresenter to the value from a Provider, either through an instance made
 * by create or through the static injectMPresenter.
 */
package com.norlemex.estore.module.mine.recharge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargeContract.Presenter> mPresenterProvider;

  public RechargeActivity_MembersInjector(Provider<RechargeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<RechargeContract.Presenter> mPresenterProvider) {
    return new RechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant without the null check, so a null instance fails only when the field is
   * written.
   */
  public static void injectMPresenter(RechargeActivity instance, Provider<RechargeContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
