/*
 * Lets the graph obtain OrderDetailContract.Presenter through the Factory interface; control flows
 * from get() to repositoryProvider.get(), then to module.providePresenter, then to a null check.
 * This class keeps no result, so repeated get() calls yield separate presenters.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class OrderDetailModule_ProvidePresenterFactory implements Factory<OrderDetailContract.Presenter> {
  private final OrderDetailModule module;

  private final Provider<Repository> repositoryProvider;

  public OrderDetailModule_ProvidePresenterFactory(OrderDetailModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderDetailContract.Presenter get() {
    // A null presenter from the module fails here with a NullPointerException and the message
    // below, rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the public constructor; both accept the arguments without checking them for null.
   */
  public static Factory<OrderDetailContract.Presenter> create(OrderDetailModule module, Provider<Repository> repositoryProvider) {
    return new OrderDetailModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
