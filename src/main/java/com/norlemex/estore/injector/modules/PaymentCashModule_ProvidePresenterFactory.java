/*
 * Exposes PaymentCashModule.providePresenter as a Factory. The Repository is fetched at each
 * get(), so a provider that yields different repositories gives each presenter its own, while the
 * module's final activity is the same every time.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class PaymentCashModule_ProvidePresenterFactory implements Factory<PaymentCashContract.Presenter> {
  private final PaymentCashModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Holds both collaborators for the factory's lifetime; neither is called here.
   */
  public PaymentCashModule_ProvidePresenterFactory(PaymentCashModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentCashContract.Presenter get() {
    // Non-null is enforced: a null return throws NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentCashContract.Presenter> create(PaymentCashModule module, Provider<Repository> repositoryProvider) {
    return new PaymentCashModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
