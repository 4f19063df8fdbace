/*
 * Provides a SubmitNewSuccessActivity with a SubmitNewSuccessContract presenter. The presenter is
 * built by SubmitNewSuccessModule from the Repository that an ApplicationComponent exposes. Both
 * parts are supplied through the Builder and checked in build(). The constructor then creates the
 * repository lookup, a presenter provider that caches its first result, and the members injector,
 * in that order, and inject hands each activity to that injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SubmitNewSuccessModule;
import com.norlemex.estore.injector.modules.SubmitNewSuccessModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessActivity;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessActivity_MembersInjector;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubmitNewSuccessComponent implements SubmitNewSuccessComponent {
  /**
   * DoubleCheck caches the presenter, so the module factory runs only on the first get for this
   * component.
   */
  private Provider<Repository> getRepositoryProvider;
  private Provider<SubmitNewSuccessContract.Presenter> providePresenterProvider;
  private MembersInjector<SubmitNewSuccessActivity> submitNewSuccessActivityMembersInjector;

  private DaggerSubmitNewSuccessComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get goes to getRepository again, so any caching is left to the application component.
    this.getRepositoryProvider = new Factory<Repository>() {
      // This is captured from the builder during construction and does not track later builder
      // changes.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This depends on getRepositoryProvider, which is why that provider is assigned first.
    // Reordering these would pass null into the factory.
    this.providePresenterProvider =
            DoubleCheck.provider(
                    SubmitNewSuccessModule_ProvidePresenterFactory.create(
                            builder.submitNewSuccessModule, getRepositoryProvider));
    this.submitNewSuccessActivityMembersInjector =
            SubmitNewSuccessActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SubmitNewSuccessActivity activity) {
    submitNewSuccessActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubmitNewSuccessModule submitNewSuccessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required, and the module is checked first. With only the module set, the
     * message is ApplicationComponent's canonical name and " must be set". Each call returns a
     * separate component with its own presenter.
     */
    public SubmitNewSuccessComponent build() {
      if (submitNewSuccessModule == null) {
        throw new IllegalStateException(
                SubmitNewSuccessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
                ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubmitNewSuccessComponent(this);
    }

    public Builder submitNewSuccessModule(SubmitNewSuccessModule submitNewSuccessModule) {
      this.submitNewSuccessModule = Preconditions.checkNotNull(submitNewSuccessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null application component throws a NullPointerException here instead of being stored.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
