/*
 * Exposes the module's provides method as a Dagger Factory: get() takes a Repository from its
 * provider, passes it on, and rejects a null presenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no presenter itself, so each get() returns a newly built one.
 */
public final class SettingModule_ProvidePresenterFactory implements Factory<SettingContract.Presenter> {
  private final SettingModule module;

  private final Provider<Repository> repositoryProvider;

  public SettingModule_ProvidePresenterFactory(SettingModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingContract.Presenter get() {
    // The Repository is obtained before the module is invoked; a null presenter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments as given; passing null only fails later, on the first get().
   */
  public static Factory<SettingContract.Presenter> create(SettingModule module, Provider<Repository> repositoryProvider) {
    return new SettingModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
