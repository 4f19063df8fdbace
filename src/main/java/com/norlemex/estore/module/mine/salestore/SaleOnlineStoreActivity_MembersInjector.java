/*
 * Implements Dagger's `MembersInjector` for `SaleOnlineStoreActivity` by setting its single
 * injectable field, `mPresenter`, from a Provider.
 */
package com.norlemex.estore.module.mine.salestore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleOnlineStoreActivity_MembersInjector
    implements MembersInjector<SaleOnlineStoreActivity> {
  private final Provider<SaleOnlineStoreContract.Presenter> mPresenterProvider;

  public SaleOnlineStoreActivity_MembersInjector(
      Provider<SaleOnlineStoreContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleOnlineStoreActivity> create(
      Provider<SaleOnlineStoreContract.Presenter> mPresenterProvider) {
    return new SaleOnlineStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleOnlineStoreActivity instance) {
    // A null activity is rejected with a `NullPointerException` carrying a readable message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // `get` is called on every injection, so whether activities share one presenter depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SaleOnlineStoreActivity instance,
      Provider<SaleOnlineStoreContract.Presenter> mPresenterProvider) {
    // Same assignment as `injectMembers`, but without the null check.
    instance.mPresenter = mPresenterProvider.get();
  }
}
