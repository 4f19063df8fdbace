/*
 * Assigns a SellOrderFragment's mPresenter from a Dagger Provider. injectMembers rejects a null
 * fragment with a NullPointerException before assigning, while the static injectMPresenter makes
 * the same assignment without that check.
 */
package com.norlemex.estore.module.fragment.sellorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellOrderFragment_MembersInjector implements MembersInjector<SellOrderFragment> {
  private final Provider<SellOrderContract.Presenter> mPresenterProvider;

  public SellOrderFragment_MembersInjector(Provider<SellOrderContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SellOrderFragment> create(
      Provider<SellOrderContract.Presenter> mPresenterProvider) {
    return new SellOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SellOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked on each call, so the fragment gets whatever instance it supplies at
    // that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SellOrderFragment instance, Provider<SellOrderContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
