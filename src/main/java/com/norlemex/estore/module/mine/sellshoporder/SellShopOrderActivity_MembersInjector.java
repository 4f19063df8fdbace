/*
 * Sets the activity's mPresenter field from a Dagger Provider, either through an instance made by
 * create or through the static injectMPresenter. It writes the package-private field directly,
 * which is why it sits in the activity's package.
 */
package com.norlemex.estore.module.mine.sellshoporder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellShopOrderActivity_MembersInjector implements MembersInjector<SellShopOrderActivity> {
  private final Provider<SellShopOrderContract.Presenter> mPresenterProvider;

  public SellShopOrderActivity_MembersInjector(Provider<SellShopOrderContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SellShopOrderActivity> create(Provider<SellShopOrderContract.Presenter> mPresenterProvider) {
    return new SellShopOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SellShopOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns whatever the provider returns at call time. A null instance is rejected above, while
    // injectMPresenter makes no such check.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SellShopOrderActivity instance,
      Provider<SellShopOrderContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
