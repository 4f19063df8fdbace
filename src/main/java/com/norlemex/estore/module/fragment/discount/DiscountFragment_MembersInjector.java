/*
 * Sets a DiscountFragment's mPresenter from a Provider. create wraps the provider in an injector,
 * and injectMembers throws NullPointerException for a null fragment before it assigns the field.
 */
package com.norlemex.estore.module.fragment.discount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountFragment_MembersInjector implements MembersInjector<DiscountFragment> {
  private final Provider<DiscountContract.Presenter> mPresenterProvider;

  public DiscountFragment_MembersInjector(Provider<DiscountContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscountFragment> create(
      Provider<DiscountContract.Presenter> mPresenterProvider) {
    return new DiscountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Assigns the field directly without the null check, taking a fresh value from the provider on
   * each call.
   */
  public static void injectMPresenter(DiscountFragment instance,
      Provider<DiscountContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
