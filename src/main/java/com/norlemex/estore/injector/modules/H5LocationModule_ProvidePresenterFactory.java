/*
 * get() takes a Repository from repositoryProvider, passes it to H5LocationModule.providePresenter
 * and returns the presenter, or throws NullPointerException with the message below when it is
 * null. No result is retained, so each request made to this class reaches the module again.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.locationh5.H5LocationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class H5LocationModule_ProvidePresenterFactory implements Factory<H5LocationContract.Presenter> {
  private final H5LocationModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Both references are kept as given; nothing is requested from the provider yet.
   */
  public H5LocationModule_ProvidePresenterFactory(H5LocationModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public H5LocationContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<H5LocationContract.Presenter> create(H5LocationModule module, Provider<Repository> repositoryProvider) {
    return new H5LocationModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
