package com.norlemex.estore.module.fragment.salestore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter field directly, so mPresenter must stay non-private and visible from this
 * package.
 */
public final class SaleStoreFragmentFragment_MembersInjector
    implements MembersInjector<SaleStoreFragmentFragment> {
  private final Provider<SaleStoreFragmentContract.Presenter> mPresenterProvider;

  public SaleStoreFragmentFragment_MembersInjector(
      Provider<SaleStoreFragmentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleStoreFragmentFragment> create(
      Provider<SaleStoreFragmentContract.Presenter> mPresenterProvider) {
    return new SaleStoreFragmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleStoreFragmentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; whether the presenter instance is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SaleStoreFragmentFragment instance,
      Provider<SaleStoreFragmentContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
