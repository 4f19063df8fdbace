/*
 * Builds the application-wide dependency graph from one ApplicationModule. The builder checks that
 * the module is set, initialize wraps the module's Context and Repository factories, and the two
 * getters hand out those objects.
 */
package com.norlemex.estore.injector.components;

import android.content.Context;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ApplicationModule;
import com.norlemex.estore.injector.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.norlemex.estore.injector.modules.ApplicationModule_ProvideRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Repository> provideRepositoryProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so every call to getApplicationContext on this
    // component returns the same Context, and the module is asked only once.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    this.provideRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRepositoryFactory.create(builder.applicationModule));
  }

  @Override
  public Context getApplicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Repository getRepository() {
    return provideRepositoryProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // The setter is the only way to supply the module, so calling build without it throws
      // IllegalStateException.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
