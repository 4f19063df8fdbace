/*
 * Fills SellOrderTbFragment's package-visible mPresenter field from a Provider, either through an
 * injector instance made by create or through the static injectMPresenter helper.
 */
package com.norlemex.estore.module.fragment.sellordertb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellOrderTbFragment_MembersInjector implements MembersInjector<SellOrderTbFragment> {
  private final Provider<SellOrderTbContract.Presenter> mPresenterProvider;

  public SellOrderTbFragment_MembersInjector(Provider<SellOrderTbContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SellOrderTbFragment> create(
      Provider<SellOrderTbContract.Presenter> mPresenterProvider) {
    return new SellOrderTbFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SellOrderTbFragment instance) {
    // A null target fails fast with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share one presenter depends on
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SellOrderTbFragment instance,
      Provider<SellOrderTbContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
