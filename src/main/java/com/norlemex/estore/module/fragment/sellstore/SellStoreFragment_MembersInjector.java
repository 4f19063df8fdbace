/*
 * Assigns SellStoreFragment's package-visible mPresenter from a Provider, through an injector made
 * by create or through the static injectMPresenter helper.
 */
package com.norlemex.estore.module.fragment.sellstore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellStoreFragment_MembersInjector implements MembersInjector<SellStoreFragment> {
  private final Provider<SellStoreContract.Presenter> mPresenterProvider;

  public SellStoreFragment_MembersInjector(Provider<SellStoreContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SellStoreFragment> create(
      Provider<SellStoreContract.Presenter> mPresenterProvider) {
    return new SellStoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SellStoreFragment instance) {
    // Rejects a null fragment before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SellStoreFragment instance,
      Provider<SellStoreContract.Presenter> mPresenterProvider) {
    // Unlike injectMembers, this helper has no null check, so a null instance fails on the field
    // write itself.
    instance.mPresenter = mPresenterProvider.get();
  }
}
