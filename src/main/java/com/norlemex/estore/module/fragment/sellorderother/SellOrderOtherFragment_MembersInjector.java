/*
 * Assigns a SellOrderOtherFragment's mPresenter from a Dagger Provider. injectMembers rejects a
 * null fragment with a NullPointerException before assigning, while the static injectMPresenter
 * makes the same assignment without that check.
 */
package com.norlemex.estore.module.fragment.sellorderother;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellOrderOtherFragment_MembersInjector
    implements MembersInjector<SellOrderOtherFragment> {
  private final Provider<SellOrderOtherContract.Presenter> mPresenterProvider;

  public SellOrderOtherFragment_MembersInjector(
      Provider<SellOrderOtherContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SellOrderOtherFragment> create(
      Provider<SellOrderOtherContract.Presenter> mPresenterProvider) {
    return new SellOrderOtherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SellOrderOtherFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked on each call, so the fragment gets whatever instance it supplies at
    // that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SellOrderOtherFragment instance,
      Provider<SellOrderOtherContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
