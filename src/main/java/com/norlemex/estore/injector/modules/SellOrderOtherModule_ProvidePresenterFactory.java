/*
 * Wraps the module's provides method as a Dagger Factory, so each get() pulls a Repository from
 * its provider, feeds it to the module and refuses a null presenter. Nothing is cached here, so
 * every call yields a new presenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class SellOrderOtherModule_ProvidePresenterFactory implements Factory<SellOrderOtherContract.Presenter> {
  private final SellOrderOtherModule module;

  private final Provider<Repository> repositoryProvider;

  public SellOrderOtherModule_ProvidePresenterFactory(SellOrderOtherModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellOrderOtherContract.Presenter get() {
    // Order matters only for side effects: repositoryProvider.get() runs before providePresenter,
    // and a null return ends in NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments; passing null is not rejected here and fails later, when get() first
   * dereferences it.
   */
  public static Factory<SellOrderOtherContract.Presenter> create(SellOrderOtherModule module, Provider<Repository> repositoryProvider) {
    return new SellOrderOtherModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
