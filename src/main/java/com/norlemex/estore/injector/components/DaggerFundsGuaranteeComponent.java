/*
 * Hands a FundsGuaranteeActivity its presenter. The Builder requires a FundsGuaranteeModule and an
 * ApplicationComponent, and build() throws if either is absent. initialize builds a provider that
 * reads the repository from the application component, then a memoized presenter provider over the
 * module's factory and that repository provider. Last comes a members injector over the presenter
 * provider, so all activities injected via one component share one presenter.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.FundsGuaranteeModule;
import com.norlemex.estore.injector.modules.FundsGuaranteeModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeActivity;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeActivity_MembersInjector;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFundsGuaranteeComponent implements FundsGuaranteeComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<FundsGuaranteeContract.Presenter> providePresenterProvider;

  private MembersInjector<FundsGuaranteeActivity> fundsGuaranteeActivityMembersInjector;

  private DaggerFundsGuaranteeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads the field assigned before it, so this order must hold or null would be
   * passed on.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          // This is a snapshot of the builder's application component taken during initialize, so
          // later builder calls do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // There is no caching at this level, and a null from getRepository() raises
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePresenterProvider =
        DoubleCheck.provider(
            FundsGuaranteeModule_ProvidePresenterFactory.create(
                builder.fundsGuaranteeModule, getRepositoryProvider));

    this.fundsGuaranteeActivityMembersInjector =
        FundsGuaranteeActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(FundsGuaranteeActivity fundsGuaranteeActivity) {
    fundsGuaranteeActivityMembersInjector.injectMembers(fundsGuaranteeActivity);
  }

  public static final class Builder {
    private FundsGuaranteeModule fundsGuaranteeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the missing type's canonical name; the module is tested
     * before the application component.
     */
    public FundsGuaranteeComponent build() {
      if (fundsGuaranteeModule == null) {
        throw new IllegalStateException(
            FundsGuaranteeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFundsGuaranteeComponent(this);
    }

    public Builder fundsGuaranteeModule(FundsGuaranteeModule fundsGuaranteeModule) {
      // Rejects null right away with NullPointerException.
      this.fundsGuaranteeModule = Preconditions.checkNotNull(fundsGuaranteeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
