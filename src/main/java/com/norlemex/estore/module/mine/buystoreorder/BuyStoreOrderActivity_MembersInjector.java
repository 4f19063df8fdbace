package com.norlemex.estore.module.mine.buystoreorder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter from its provider. Whether each call gets the same presenter depends on the
 * provider's scope.
 */
public final class BuyStoreOrderActivity_MembersInjector implements MembersInjector<BuyStoreOrderActivity> {
  private final Provider<BuyStoreOrderContract.Presenter> mPresenterProvider;

  public BuyStoreOrderActivity_MembersInjector(Provider<BuyStoreOrderContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuyStoreOrderActivity> create(Provider<BuyStoreOrderContract.Presenter> mPresenterProvider) {
    return new BuyStoreOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuyStoreOrderActivity instance) {
    // A null activity fails right away instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but without the null check.
   */
  public static void injectMPresenter(BuyStoreOrderActivity instance,
      Provider<BuyStoreOrderContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
