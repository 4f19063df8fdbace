/*
 * Fills StoreOrderFragment's mPresenter field from a Provider; that field is the fragment's only
 * injected member. injectMembers rejects a null fragment with a NullPointerException, while the
 * static injectMPresenter sets the field without that check. Both call get() once per injection.
 */
package com.norlemex.estore.module.fragment.storeorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreOrderFragment_MembersInjector implements MembersInjector<StoreOrderFragment> {
  private final Provider<StoreOrderContract.Presenter> mPresenterProvider;

  public StoreOrderFragment_MembersInjector(Provider<StoreOrderContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreOrderFragment> create(Provider<StoreOrderContract.Presenter> mPresenterProvider) {
    return new StoreOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(StoreOrderFragment instance,
      Provider<StoreOrderContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
