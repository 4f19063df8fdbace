/*
 * Supplies the DetailsCoupon presenter through DetailsCouponModule.providePresenter, passing it a
 * Repository obtained from repositoryProvider on each get(). This factory covers only the
 * presenter, not the module's adapter; create wraps the constructor.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.coupon.DetailsCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsCouponModule_ProvidePresenterFactory implements Factory<DetailsCouponContract.Presenter> {
  private final DetailsCouponModule module;

  private final Provider<Repository> repositoryProvider;

  public DetailsCouponModule_ProvidePresenterFactory(DetailsCouponModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DetailsCouponContract.Presenter get() {  
    // No instance is cached, so each call yields a new presenter; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailsCouponContract.Presenter> create(DetailsCouponModule module, Provider<Repository> repositoryProvider) {  
    return new DetailsCouponModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
