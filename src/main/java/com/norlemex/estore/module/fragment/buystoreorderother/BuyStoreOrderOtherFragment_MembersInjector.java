/*
 * Fills the presenter field of a BuyStoreOrderOtherFragment from a Provider, calling get() afresh
 * on each injection. injectMembers rejects a null fragment with NullPointerException, while the
 * static injectMPresenter does the same assignment without that check.
 */
package com.norlemex.estore.module.fragment.buystoreorderother;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyStoreOrderOtherFragment_MembersInjector implements
    MembersInjector<BuyStoreOrderOtherFragment> {

  private final Provider<BuyStoreOrderOtherContract.Presenter> mPresenterProvider;

  public BuyStoreOrderOtherFragment_MembersInjector(
      Provider<BuyStoreOrderOtherContract.Presenter> presenterProvider) {
    this.mPresenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyStoreOrderOtherFragment> create(
      Provider<BuyStoreOrderOtherContract.Presenter> presenterProvider) {
    return new BuyStoreOrderOtherFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuyStoreOrderOtherFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which works because mPresenter is package-private and this class
    // shares the fragment's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(BuyStoreOrderOtherFragment instance,
      Provider<BuyStoreOrderOtherContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
