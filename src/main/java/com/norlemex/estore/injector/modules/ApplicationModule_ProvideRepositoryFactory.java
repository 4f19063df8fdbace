/*
 * Adapts ApplicationModule.provideRepository to a Factory; get() keeps no result, so each call
 * runs the module again, and a null Repository raises NullPointerException with the message below.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Repository get() {
    return Preconditions.checkNotNull(
        module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor.
   */
  public static Factory<Repository> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRepositoryFactory(module);
  }
}
