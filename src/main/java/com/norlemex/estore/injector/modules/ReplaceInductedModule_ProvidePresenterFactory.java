/*
 * Bridges ReplaceInductedModule to the Factory interface; it holds the module and a repository
 * provider, and get() chains provider lookup, presenter construction and a null check. Nothing is
 * cached here, so two get() calls return two distinct presenters.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class ReplaceInductedModule_ProvidePresenterFactory implements Factory<ReplaceInductedContract.Presenter> {
  private final ReplaceInductedModule module;

  private final Provider<Repository> repositoryProvider;

  public ReplaceInductedModule_ProvidePresenterFactory(ReplaceInductedModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReplaceInductedContract.Presenter get() {
    // A null from the module raises a NullPointerException with the message below instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<ReplaceInductedContract.Presenter> create(ReplaceInductedModule module, Provider<Repository> repositoryProvider) {
    return new ReplaceInductedModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
