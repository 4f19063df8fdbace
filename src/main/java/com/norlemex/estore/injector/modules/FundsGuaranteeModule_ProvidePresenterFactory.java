/*
 * get() asks repositoryProvider for a Repository, hands it to
 * FundsGuaranteeModule.providePresenter and returns the result after a null check. No value is
 * kept between calls, so this class does not itself limit the presenter to one per activity.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class FundsGuaranteeModule_ProvidePresenterFactory implements Factory<FundsGuaranteeContract.Presenter> {
  private final FundsGuaranteeModule module;

  private final Provider<Repository> repositoryProvider;

  public FundsGuaranteeModule_ProvidePresenterFactory(FundsGuaranteeModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FundsGuaranteeContract.Presenter get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FundsGuaranteeContract.Presenter> create(FundsGuaranteeModule module, Provider<Repository> repositoryProvider) {
    return new FundsGuaranteeModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
