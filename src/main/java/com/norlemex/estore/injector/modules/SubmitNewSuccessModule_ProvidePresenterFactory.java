/*
 * Turns the module's provides method into a Dagger Factory: get() draws a Repository from the
 * provider, passes it to the module, and refuses a null presenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the provider, so each get() builds a separate presenter.
 */
public final class SubmitNewSuccessModule_ProvidePresenterFactory implements Factory<SubmitNewSuccessContract.Presenter> {
  private final SubmitNewSuccessModule module;

  private final Provider<Repository> repositoryProvider;

  public SubmitNewSuccessModule_ProvidePresenterFactory(SubmitNewSuccessModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitNewSuccessContract.Presenter get() {
    // The provider is called before the module; when the module returns null, NullPointerException
    // is thrown with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the arguments unchecked; a null module or provider is detected only when get() runs.
   */
  public static Factory<SubmitNewSuccessContract.Presenter> create(SubmitNewSuccessModule module, Provider<Repository> repositoryProvider) {
    return new SubmitNewSuccessModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
