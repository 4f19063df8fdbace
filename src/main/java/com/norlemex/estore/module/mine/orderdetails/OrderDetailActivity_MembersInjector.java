/*
 * Puts the presenter into OrderDetailActivity's injected field by asking the provider on each
 * call. injectMembers rejects a null activity with a NullPointerException before assigning. The
 * static injectMPresenter assigns directly without that check.
 */
package com.norlemex.estore.module.mine.orderdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailContract.Presenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<OrderDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailContract.Presenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get is made for each injection, so whether instances are shared depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderDetailActivity instance, Provider<OrderDetailContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
