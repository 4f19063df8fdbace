/*
 * Adapts MineModule.providePresenter to a Factory: get() obtains a Repository from
 * repositoryProvider, invokes the module and returns its presenter, throwing NullPointerException
 * on null. Two get() calls mean two module calls, since no result is kept here.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvidePresenterFactory implements Factory<MineContract.Presenter> {
  private final MineModule module;

  private final Provider<Repository> repositoryProvider;

  public MineModule_ProvidePresenterFactory(MineModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MineContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor with the same two arguments.
   */
  public static Factory<MineContract.Presenter> create(MineModule module, Provider<Repository> repositoryProvider) {
    return new MineModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
