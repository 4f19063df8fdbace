/*
 * Wraps HelpModule.providePresenter as a Factory: get() fetches a Repository from
 * repositoryProvider, passes it to the module and returns the presenter, raising
 * NullPointerException if it is null. The factory keeps no state beyond its two constructor
 * arguments.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.help.HelpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvidePresenterFactory implements Factory<HelpContract.Presenter> {
  private final HelpModule module;

  private final Provider<Repository> repositoryProvider;

  public HelpModule_ProvidePresenterFactory(HelpModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpContract.Presenter get() {
    // The repository is requested before the module runs, so a failing provider stops the call
    // there.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpContract.Presenter> create(HelpModule module, Provider<Repository> repositoryProvider) {
    return new HelpModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
