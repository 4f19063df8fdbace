/*
 * Factory for DiscountCouponContract.Presenter: get() takes a Repository from repositoryProvider,
 * lets DiscountCouponModule build the presenter, and enforces a non-null result. Module and
 * provider are set at construction; create builds the same pairing statically.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.discount.DiscountCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountCouponModule_ProvidePresenterFactory implements Factory<DiscountCouponContract.Presenter> {
  private final DiscountCouponModule module;

  private final Provider<Repository> repositoryProvider;

  public DiscountCouponModule_ProvidePresenterFactory(DiscountCouponModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiscountCouponContract.Presenter get() {  
    // The Repository is fetched before the module is asked, on every call; nothing is cached, and
    // a null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscountCouponContract.Presenter> create(DiscountCouponModule module, Provider<Repository> repositoryProvider) {  
    return new DiscountCouponModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
