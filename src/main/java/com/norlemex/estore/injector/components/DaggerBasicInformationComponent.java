/*
 * Implements BasicInformationComponent by preparing its object graph once in the constructor. A
 * repository provider delegates to the parent ApplicationComponent, and a presenter provider wraps
 * BasicInformationModule's factory in DoubleCheck. A members injector then pulls from that
 * presenter provider. The Builder from builder() needs both the module and the parent component
 * set before build(); inject then hands each activity to the same injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.BasicInformationModule;
import com.norlemex.estore.injector.modules.BasicInformationModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationActivity;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationActivity_MembersInjector;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBasicInformationComponent implements BasicInformationComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * Cached by DoubleCheck, so within one component instance the module's presenter factory is
   * called at most once and all injected activities share the result.
   */
  private Provider<BasicInformationContract.Presenter> providePresenterProvider;
  private MembersInjector<BasicInformationActivity> basicInformationActivityMembersInjector;

  private DaggerBasicInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get calls the parent component's getRepository afresh and throws NullPointerException
    // if it returns null.
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;
          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on getRepositoryProvider, which is why that provider is assigned first; reversing
    // the two steps would pass null into the factory.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BasicInformationModule_ProvidePresenterFactory.create(
                builder.basicInformationModule, getRepositoryProvider));

    this.basicInformationActivityMembersInjector =
        BasicInformationActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(BasicInformationActivity activity) {
    basicInformationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BasicInformationModule basicInformationModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Requires both the module and the parent component; whichever is unset is named in the
     * IllegalStateException.
     */
    public BasicInformationComponent build() {
      if (basicInformationModule == null) {
        throw new IllegalStateException(BasicInformationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBasicInformationComponent(this);
    }

    public Builder basicInformationModule(BasicInformationModule basicInformationModule) {
      // Passing null throws NullPointerException here rather than deferring the failure to build.
      this.basicInformationModule = Preconditions.checkNotNull(basicInformationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
