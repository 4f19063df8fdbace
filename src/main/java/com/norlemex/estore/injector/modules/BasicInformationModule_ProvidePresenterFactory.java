/*
 * Supplies BasicInformationContract.Presenter by delegating to BasicInformationModule; the module
 * and the Repository provider are fixed at construction and reused on each get(). create is a
 * static shortcut for the constructor.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasicInformationModule_ProvidePresenterFactory implements Factory<BasicInformationContract.Presenter> {
  private final BasicInformationModule module;

  private final Provider<Repository> repositoryProvider;

  public BasicInformationModule_ProvidePresenterFactory(BasicInformationModule module, Provider<Repository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BasicInformationContract.Presenter get() {  
    // No caching in this class: each get() asks repositoryProvider for a Repository and the module
    // for a new presenter, then throws NullPointerException if that presenter is null.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasicInformationContract.Presenter> create(BasicInformationModule module, Provider<Repository> repositoryProvider) {  
    return new BasicInformationModule_ProvidePresenterFactory(module, repositoryProvider);
  }
}
