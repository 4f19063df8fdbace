package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.myvoucher.VoucherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherModule_ProvidePresenterFactory implements Factory<VoucherContract.Presenter> {
  private final VoucherModule module;

  private final Provider<Repository> repositoryProvider;

  public VoucherModule_ProvidePresenterFactory(VoucherModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VoucherContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoucherContract.Presenter> create(VoucherModule module, Provider<Repository> repositoryProvider) {
    return new VoucherModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
