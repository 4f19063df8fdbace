/*
 * Factory that yields BuyStoreOrderOther presenters through BuyStoreOrderOtherModule: get() asks
 * repositoryProvider for a Repository, feeds it to providePresenter and verifies the result is
 * non-null. create is a static alternative to the constructor.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyStoreOrderOtherModule_ProvidePresenterFactory implements Factory<BuyStoreOrderOtherContract.Presenter> {
  private final BuyStoreOrderOtherModule module;

  private final Provider<Repository> repositoryProvider;

  public BuyStoreOrderOtherModule_ProvidePresenterFactory(BuyStoreOrderOtherModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BuyStoreOrderOtherContract.Presenter get() {  
    // Nothing is kept between calls, so repeated get() calls build separate presenters; a null
    // from providePresenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyStoreOrderOtherContract.Presenter> create(BuyStoreOrderOtherModule module, Provider<Repository> repositoryProvider) {  
    return new BuyStoreOrderOtherModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
