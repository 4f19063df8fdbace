/*
 * get() asks repositoryProvider for a Repository, hands it to HomeNewModule.providePresenter and
 * returns the presenter, throwing NullPointerException with the message below if the module gives
 * null. No presenter is kept between calls, so this class does not keep one per fragment.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds presenters through the module, taking a Repository from its provider each time.
 */
public final class HomeNewModule_ProvidePresenterFactory implements Factory<HomeNewContract.Presenter> {
  private final HomeNewModule module;

  private final Provider<Repository> repositoryProvider;

  public HomeNewModule_ProvidePresenterFactory(HomeNewModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeNewContract.Presenter get() {
    // The provider is called before the module; if it throws, no presenter is built.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeNewContract.Presenter> create(HomeNewModule module, Provider<Repository> repositoryProvider) {
    return new HomeNewModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
