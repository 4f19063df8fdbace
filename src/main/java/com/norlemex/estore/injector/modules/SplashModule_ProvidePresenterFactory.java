/*
 * Turns the module's provides method into a Dagger Factory: each get() draws a Repository from the
 * provider, hands it to the module, and refuses a null result. It keeps nothing between calls.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class SplashModule_ProvidePresenterFactory implements Factory<SplashContract.Presenter> {
  private final SplashModule module;

  private final Provider<Repository> repositoryProvider;

  public SplashModule_ProvidePresenterFactory(SplashModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // The provider runs first, then the module; if the module yields null, the check throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the references unchecked; a null module or provider surfaces as NullPointerException on
   * the first get().
   */
  public static Factory<SplashContract.Presenter> create(SplashModule module, Provider<Repository> repositoryProvider) {
    return new SplashModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
