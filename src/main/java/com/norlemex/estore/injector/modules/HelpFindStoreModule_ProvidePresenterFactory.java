/*
 * get() obtains a Repository, calls HelpFindStoreModule.providePresenter with it and returns the
 * result after Preconditions.checkNotNull, which throws NullPointerException carrying the message
 * shown for a null presenter. The factory keeps only its two constructor arguments, so repeated
 * get() calls repeat the module call.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class HelpFindStoreModule_ProvidePresenterFactory implements Factory<HelpFindStoreContract.Presenter> {
  private final HelpFindStoreModule module;

  private final Provider<Repository> repositoryProvider;

  public HelpFindStoreModule_ProvidePresenterFactory(HelpFindStoreModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpFindStoreContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static Factory<HelpFindStoreContract.Presenter> create(HelpFindStoreModule module, Provider<Repository> repositoryProvider) {
    return new HelpFindStoreModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
