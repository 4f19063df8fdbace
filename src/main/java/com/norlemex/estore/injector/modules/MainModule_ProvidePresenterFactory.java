/*
 * Only get() does work: it requests a Repository, passes it to MainModule.providePresenter and
 * returns the presenter once Preconditions.checkNotNull has confirmed it is non-null, otherwise
 * throwing NullPointerException. Because nothing is cached here, two get() calls run the module
 * twice.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.main.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class MainModule_ProvidePresenterFactory implements Factory<MainContract.Presenter> {
  private final MainModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Stores both arguments as given; the Repository is not fetched until get().
   */
  public MainModule_ProvidePresenterFactory(MainModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Presenter> create(MainModule module, Provider<Repository> repositoryProvider) {
    return new MainModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
