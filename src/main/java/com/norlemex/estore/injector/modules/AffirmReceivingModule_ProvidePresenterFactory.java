/*
 * Provider for the AffirmReceiving presenter: each get() pulls a Repository from
 * repositoryProvider, passes it to the module's providePresenter and rejects a null result. create
 * is the static entry point that wraps a module and provider pair.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AffirmReceivingModule_ProvidePresenterFactory implements Factory<AffirmReceivingContract.Presenter> {
  private final AffirmReceivingModule module;

  private final Provider<Repository> repositoryProvider;

  public AffirmReceivingModule_ProvidePresenterFactory(AffirmReceivingModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AffirmReceivingContract.Presenter get() {  
    // Calls providePresenter anew on every get(), with no caching in this class; a null return
    // throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AffirmReceivingContract.Presenter> create(AffirmReceivingModule module, Provider<Repository> repositoryProvider) {  
    return new AffirmReceivingModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
