/*
 * Gives PaymentCashActivity its presenter by taking one from the Provider on each call and
 * assigning it to mPresenter. injectMembers throws for a null activity, while the static
 * injectMPresenter makes the same assignment without that check.
 */
package com.norlemex.estore.module.mine.paymentcash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCashActivity_MembersInjector implements MembersInjector<PaymentCashActivity> {
  private final Provider<PaymentCashContract.Presenter> mPresenterProvider;

  public PaymentCashActivity_MembersInjector(Provider<PaymentCashContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentCashActivity> create(Provider<PaymentCashContract.Presenter> mPresenterProvider) {
    return new PaymentCashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentCashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on every injection, so whether the same presenter is reused is up to
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(PaymentCashActivity instance,
      Provider<PaymentCashContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
