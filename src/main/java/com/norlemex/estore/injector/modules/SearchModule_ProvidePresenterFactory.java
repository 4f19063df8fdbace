/*
 * Produces search presenters on request: get() pulls a Repository from the provider, passes it to
 * the module's providePresenter and returns the non-null result.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.home.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvidePresenterFactory implements Factory<SearchContract.Presenter> {
  private final SearchModule module;

  /**
   * Looked up at every get(), not when the factory is created.
   */
  private final Provider<Repository> repositoryProvider;

  public SearchModule_ProvidePresenterFactory(SearchModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchContract.Presenter get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<SearchContract.Presenter> create(SearchModule module, Provider<Repository> repositoryProvider) {
    return new SearchModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
