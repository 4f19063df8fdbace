/*
 * Fills DiscountCouponActivity's presenter field from a Provider, calling get() once on each
 * injection.
 */
package com.norlemex.estore.module.mine.discount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountCouponActivity_MembersInjector implements MembersInjector<DiscountCouponActivity> {
  private final Provider<DiscountCouponContract.Presenter> mPresenterProvider;

  public DiscountCouponActivity_MembersInjector(Provider<DiscountCouponContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscountCouponActivity> create(Provider<DiscountCouponContract.Presenter> mPresenterProvider) {
    return new DiscountCouponActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscountCouponActivity instance) {
    // A null activity fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that assigns the field without the null check, for a caller that already holds
   * the activity.
   */
  public static void injectMPresenter(DiscountCouponActivity instance,
      Provider<DiscountCouponContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
