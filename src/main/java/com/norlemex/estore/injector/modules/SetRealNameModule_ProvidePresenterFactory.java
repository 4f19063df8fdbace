/*
 * Adapts the module's provides method to a Dagger Factory, where get() fetches a Repository, hands
 * it to the module, and throws if the presenter comes back null. No presenter is cached.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.setrealname.SetRealNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stateless apart from its two final references, so repeated get() calls build separate
 * presenters.
 */
public final class SetRealNameModule_ProvidePresenterFactory implements Factory<SetRealNameContract.Presenter> {
  private final SetRealNameModule module;

  private final Provider<Repository> repositoryProvider;

  public SetRealNameModule_ProvidePresenterFactory(SetRealNameModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetRealNameContract.Presenter get() {
    // Order is provider first, module second; a null module result ends in NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Just wraps the arguments; a null module or provider is detected only when get() runs.
   */
  public static Factory<SetRealNameContract.Presenter> create(SetRealNameModule module, Provider<Repository> repositoryProvider) {
    return new SetRealNameModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
