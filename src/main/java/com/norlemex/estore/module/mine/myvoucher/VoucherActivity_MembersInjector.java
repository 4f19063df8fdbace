/*
 * Sets VoucherActivity's mPresenter from a Provider, taking a fresh value from the provider on
 * every call. injectMembers rejects a null activity with a NullPointerException, while the static
 * injectMPresenter assigns without that check; create simply builds the instance form.
 */
package com.norlemex.estore.module.mine.myvoucher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherActivity_MembersInjector
    implements MembersInjector<VoucherActivity> {
  private final Provider<VoucherContract.Presenter> mPresenterProvider;

  public VoucherActivity_MembersInjector(
      Provider<VoucherContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoucherActivity> create(
      Provider<VoucherContract.Presenter> mPresenterProvider) {
    return new VoucherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(VoucherActivity instance,
      Provider<VoucherContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
