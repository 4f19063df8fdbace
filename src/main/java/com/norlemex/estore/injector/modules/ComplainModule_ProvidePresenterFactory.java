/*
 * Provider of ComplainContract.Presenter that delegates to ComplainModule: get() resolves a
 * Repository through repositoryProvider, has the module build the presenter and null-checks it.
 * create simply wraps the constructor.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.complain.ComplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComplainModule_ProvidePresenterFactory implements Factory<ComplainContract.Presenter> {
  private final ComplainModule module;

  private final Provider<Repository> repositoryProvider;

  public ComplainModule_ProvidePresenterFactory(ComplainModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComplainContract.Presenter get() {  
    // Each call builds anew, since this class stores no presenter; a null result throws
    // NullPointerException carrying the text below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ComplainContract.Presenter> create(ComplainModule module, Provider<Repository> repositoryProvider) {  
    return new ComplainModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
