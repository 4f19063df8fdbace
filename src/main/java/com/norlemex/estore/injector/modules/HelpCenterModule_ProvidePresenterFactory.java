/*
 * Turns HelpCenterModule.providePresenter into a Factory. Each get() first takes a Repository from
 * repositoryProvider, then asks the module for a presenter, then rejects a null result with
 * NullPointerException. No result is stored, so calling get() twice asks for two repositories and
 * two presenters.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCenterModule_ProvidePresenterFactory implements Factory<HelpCenterContract.Presenter> {
  private final HelpCenterModule module;

  private final Provider<Repository> repositoryProvider;

  public HelpCenterModule_ProvidePresenterFactory(HelpCenterModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpCenterContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alias for the constructor.
   */
  public static Factory<HelpCenterContract.Presenter> create(HelpCenterModule module, Provider<Repository> repositoryProvider) {
    return new HelpCenterModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
