/*
 * Exposes the module's provides method as a Dagger Factory: get() asks the provider for a
 * Repository, passes it to the module, and refuses a null presenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only its two final references, so every get() produces a freshly built presenter.
 */
public final class UnbindBankCardModule_ProvidePresenterFactory implements Factory<UnbindBankCardContract.Presenter> {
  private final UnbindBankCardModule module;

  private final Provider<Repository> repositoryProvider;

  public UnbindBankCardModule_ProvidePresenterFactory(UnbindBankCardModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnbindBankCardContract.Presenter get() {
    // The provider is called first, then the module; a null return throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps both arguments without checks; a null module or provider surfaces as
   * NullPointerException once get() runs.
   */
  public static Factory<UnbindBankCardContract.Presenter> create(UnbindBankCardModule module, Provider<Repository> repositoryProvider) {
    return new UnbindBankCardModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
