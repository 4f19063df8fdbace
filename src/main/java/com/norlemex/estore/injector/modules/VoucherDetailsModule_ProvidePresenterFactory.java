/*
 * Turns the module's provides method into a Dagger Factory: each get() draws a Repository from its
 * provider, hands it to the module, and rejects null. The factory caches no presenter, so every
 * call constructs a new one.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.voucher.VoucherDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class VoucherDetailsModule_ProvidePresenterFactory implements Factory<VoucherDetailsContract.Presenter> {
  private final VoucherDetailsModule module;

  private final Provider<Repository> repositoryProvider;

  public VoucherDetailsModule_ProvidePresenterFactory(VoucherDetailsModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VoucherDetailsContract.Presenter get() {
    // repositoryProvider.get() runs before providePresenter; a null presenter ends in
    // NullPointerException with the message that follows.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the two references; a null argument is not rejected here and throws
   * NullPointerException on the first get().
   */
  public static Factory<VoucherDetailsContract.Presenter> create(VoucherDetailsModule module, Provider<Repository> repositoryProvider) {
    return new VoucherDetailsModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
