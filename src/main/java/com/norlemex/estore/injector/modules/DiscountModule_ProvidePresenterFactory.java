/*
 * Provider for the Discount presenter: on get() it pulls a Repository, delegates construction to
 * DiscountModule.providePresenter and rejects null. The static create is an alternative to calling
 * the constructor.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.discount.DiscountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountModule_ProvidePresenterFactory implements Factory<DiscountContract.Presenter> {
  private final DiscountModule module;

  private final Provider<Repository> repositoryProvider;

  public DiscountModule_ProvidePresenterFactory(DiscountModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiscountContract.Presenter get() {  
    // Each call builds a separate presenter, as nothing is stored here; null throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscountContract.Presenter> create(DiscountModule module, Provider<Repository> repositoryProvider) {  
    return new DiscountModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
