/*
 * Dagger members injector that fills ReserveSellerActivity's presenter field from a Provider;
 * create builds it, injectMembers assigns the field after a null check, and the static
 * injectMPresenter does the same assignment without that check.
 */
package com.norlemex.estore.module.home.reserveseller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveSellerActivity_MembersInjector implements MembersInjector<ReserveSellerActivity> {
  /**
   * Queried on every injection, so each activity instance gets whatever the provider returns at
   * that moment.
   */
  private final Provider<ReserveSellerContract.Presenter> mPresenterProvider;

  public ReserveSellerActivity_MembersInjector(
      Provider<ReserveSellerContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReserveSellerActivity> create(
      Provider<ReserveSellerContract.Presenter> mPresenterProvider) {
    return new ReserveSellerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReserveSellerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ReserveSellerActivity instance,
      Provider<ReserveSellerContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
