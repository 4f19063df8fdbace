/*
 * Fills AliPayActivity's presenter field from a provider. injectMembers throws
 * NullPointerException for a null activity and then assigns the presenter. The static
 * injectMPresenter makes the same assignment without the null check, and create only wraps the
 * constructor.
 */
package com.norlemex.estore.module.mine.alipay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliPayActivity_MembersInjector implements MembersInjector<AliPayActivity> {
  private final Provider<AliPayContract.Presenter> mPresenterProvider;

  public AliPayActivity_MembersInjector(Provider<AliPayContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AliPayActivity> create(
      Provider<AliPayContract.Presenter> mPresenterProvider) {
    return new AliPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AliPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call, so whether activities share one presenter
    // depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AliPayActivity instance, Provider<AliPayContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
