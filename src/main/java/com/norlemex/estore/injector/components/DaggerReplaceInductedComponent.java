/*
 * Supplies ReplaceInductedActivity with its presenter. A Builder must be given a
 * ReplaceInductedModule and an ApplicationComponent; construction then builds, in dependency
 * order, a repository provider backed by the application component, a presenter provider that
 * caches its single result, and a members injector, and inject routes activities through that
 * injector. No repository is requested until the presenter is first created.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ReplaceInductedModule;
import com.norlemex.estore.injector.modules.ReplaceInductedModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedActivity;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedActivity_MembersInjector;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReplaceInductedComponent implements ReplaceInductedComponent {
  /**
   * Queries the application component on each get instead of storing a repository.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<ReplaceInductedContract.Presenter> providePresenterProvider;

  private MembersInjector<ReplaceInductedActivity> replaceInductedActivityMembersInjector;

  private DaggerReplaceInductedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider = new Factory<Repository>() {
      // Captured at creation time from the builder, so this provider is unaffected by later
      // builder changes.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Wrapping in DoubleCheck ensures one presenter per component: the first get builds it, and
    // later gets, on any thread, return it.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ReplaceInductedModule_ProvidePresenterFactory.create(
                builder.replaceInductedModule, getRepositoryProvider));

    // Must follow the presenter provider's assignment, since it is passed in here.
    this.replaceInductedActivityMembersInjector =
        ReplaceInductedActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ReplaceInductedActivity activity) {
    replaceInductedActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReplaceInductedModule replaceInductedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ReplaceInductedComponent build() {
      // Missing inputs yield IllegalStateException, the module being reported first.
      if (replaceInductedModule == null) {
        throw new IllegalStateException(
            ReplaceInductedModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReplaceInductedComponent(this);
    }

    public Builder replaceInductedModule(ReplaceInductedModule replaceInductedModule) {
      this.replaceInductedModule = Preconditions.checkNotNull(replaceInductedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null throws NullPointerException here; a second call replaces the earlier value.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
