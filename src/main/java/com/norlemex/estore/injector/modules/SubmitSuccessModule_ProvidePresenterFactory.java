/*
 * Adapts the module's provides method to Dagger's Factory: get() takes a Repository from its
 * provider, passes it to the module, and throws if the presenter is null. Because nothing is
 * cached here, each call yields a new presenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class SubmitSuccessModule_ProvidePresenterFactory implements Factory<SubmitSuccessContract.Presenter> {
  private final SubmitSuccessModule module;

  private final Provider<Repository> repositoryProvider;

  public SubmitSuccessModule_ProvidePresenterFactory(SubmitSuccessModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitSuccessContract.Presenter get() {
    // Evaluation order is provider, then module, then the null check, which raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the two references; a null module or provider is not caught here and fails at the
   * first get().
   */
  public static Factory<SubmitSuccessContract.Presenter> create(SubmitSuccessModule module, Provider<Repository> repositoryProvider) {
    return new SubmitSuccessModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
