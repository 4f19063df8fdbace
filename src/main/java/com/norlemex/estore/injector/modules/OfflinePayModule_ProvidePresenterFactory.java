/*
 * Wraps OfflinePayModule so a presenter is produced whenever get() is called: the repository comes
 * from the provider at that moment and the module does the construction.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflinePayModule_ProvidePresenterFactory implements Factory<OfflinePayContract.Presenter> {
  private final OfflinePayModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Both arguments are stored as given; nothing is resolved until get() runs.
   */
  public OfflinePayModule_ProvidePresenterFactory(OfflinePayModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OfflinePayContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<OfflinePayContract.Presenter> create(OfflinePayModule module, Provider<Repository> repositoryProvider) {
    return new OfflinePayModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
