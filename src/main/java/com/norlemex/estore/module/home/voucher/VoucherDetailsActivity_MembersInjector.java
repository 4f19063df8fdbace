/*
 * Dagger MembersInjector that fills VoucherDetailsActivity's mPresenter from the Provider passed
 * to its constructor or to create.
 */
package com.norlemex.estore.module.home.voucher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherDetailsActivity_MembersInjector implements MembersInjector<VoucherDetailsActivity> {
  private final Provider<VoucherDetailsContract.Presenter> mPresenterProvider;

  public VoucherDetailsActivity_MembersInjector(
      Provider<VoucherDetailsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoucherDetailsActivity> create(
      Provider<VoucherDetailsContract.Presenter> mPresenterProvider) {
    return new VoucherDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherDetailsActivity instance) {
    // Refuses a null activity with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Makes the same assignment without the null check, taking the Provider as an argument instead
   * of using the stored one.
   */
  public static void injectMPresenter(VoucherDetailsActivity instance,
      Provider<VoucherDetailsContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
