/*
 * Dagger member injector that fills a BuyStoreFragment from the two providers it holds. It adds no
 * injection logic of its own: both members are handed to static helpers of the base list
 * fragment's injector, which receive the providers themselves.
 */
package com.norlemex.estore.module.fragment.buystore;

import com.norlemex.estore.adapter.ProductPageAdapter;
import com.norlemex.estore.module.base.ListNewFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyStoreFragment_MembersInjector implements MembersInjector<BuyStoreFragment> {
  private final Provider<ProductPageAdapter> mAdapterProvider;

  private final Provider<BuyStoreContract.Presenter> mPresenterProvider;

  public BuyStoreFragment_MembersInjector(Provider<ProductPageAdapter> mAdapterProvider,
      Provider<BuyStoreContract.Presenter> mPresenterProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the given providers; no provider is asked for a value until
   * injectMembers runs.
   */
  public static MembersInjector<BuyStoreFragment> create(
      Provider<ProductPageAdapter> mAdapterProvider,
      Provider<BuyStoreContract.Presenter> mPresenterProvider) {
    return new BuyStoreFragment_MembersInjector(mAdapterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BuyStoreFragment instance) {
    // A null fragment is rejected with a NullPointerException before either helper or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ListNewFragment_MembersInjector.injectMAdapter(instance, mAdapterProvider);
    ListNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
