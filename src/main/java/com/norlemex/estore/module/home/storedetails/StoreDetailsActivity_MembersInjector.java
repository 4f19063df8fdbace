/*
 * Fills a StoreDetailsActivity's mPresenter field from a Provider of
 * StoreDetailsContract.Presenter. This happens either through an injector instance made by create
 * or through the static injectMPresenter helper, and both paths call the provider once per
 * injection.
 */
package com.norlemex.estore.module.home.storedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailsActivity_MembersInjector implements MembersInjector<StoreDetailsActivity> {
  private final Provider<StoreDetailsContract.Presenter> mPresenterProvider;

  public StoreDetailsActivity_MembersInjector(Provider<StoreDetailsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreDetailsActivity> create(Provider<StoreDetailsContract.Presenter> mPresenterProvider) {
    return new StoreDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreDetailsActivity instance) {
    // A null instance is rejected before the provider is asked, so no presenter is obtained for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections get a fresh or a shared presenter depends entirely on the
    // provider passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check: for a null instance, Java evaluates
   * mPresenterProvider.get() first and then throws NullPointerException on the field write.
   */
  public static void injectMPresenter(StoreDetailsActivity instance,
      Provider<StoreDetailsContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
