/*
 * Assigns a presenter from its Provider to the offline pay activity's package-visible mPresenter
 * field.
 */
package com.norlemex.estore.module.mine.offlinepay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflinePayActivity_MembersInjector implements MembersInjector<OfflinePayActivity> {
  private final Provider<OfflinePayContract.Presenter> mPresenterProvider;

  public OfflinePayActivity_MembersInjector(Provider<OfflinePayContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfflinePayActivity> create(
      Provider<OfflinePayContract.Presenter> mPresenterProvider) {
    return new OfflinePayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfflinePayActivity instance) {
    // A null activity is refused with NullPointerException; injectMPresenter below assigns without
    // checking.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called afresh on each injection, so its scoping decides whether the instance
    // is shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OfflinePayActivity instance, Provider<OfflinePayContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
