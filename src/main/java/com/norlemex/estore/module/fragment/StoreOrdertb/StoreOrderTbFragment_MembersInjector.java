/*
 * Fills the fragment's injected presenter field from a Provider. injectMembers rejects a null
 * fragment, then assigns whatever the provider returns for that call, so whether repeated calls
 * share one presenter depends on how the provider is scoped.
 */
package com.norlemex.estore.module.fragment.StoreOrdertb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreOrderTbFragment_MembersInjector implements MembersInjector<StoreOrderTbFragment> {
  private final Provider<StoreOrderTbContract.Presenter> mPresenterProvider;

  public StoreOrderTbFragment_MembersInjector(
      Provider<StoreOrderTbContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreOrderTbFragment> create(
      Provider<StoreOrderTbContract.Presenter> mPresenterProvider) {
    return new StoreOrderTbFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreOrderTbFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on the fragment.
   */
  public static void injectMPresenter(StoreOrderTbFragment instance,
      Provider<StoreOrderTbContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
