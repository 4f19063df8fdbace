/*
 * Connects the reset-pay-password activity to a presenter. The Builder gathers a
 * ResetPayPasswordModule and an ApplicationComponent, and build() insists on both. initialize
 * links a repository provider backed by the application component to the module's presenter
 * factory. That factory in turn feeds the members injector that inject() runs on the activity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ResetPayPasswordModule;
import com.norlemex.estore.injector.modules.ResetPayPasswordModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity_MembersInjector;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetPayPasswordComponent implements ResetPayPasswordComponent {
  /**
   * Holds no copy of the repository: each get() calls getRepository() on the application component
   * and throws NullPointerException if that returns null.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<ResetPayPasswordContract.Presenter> providePresenterProvider;

  private MembersInjector<ResetPayPasswordActivity> resetPayPasswordActivityMembersInjector;

  private DaggerResetPayPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Captured once during initialize, so later builder changes cannot reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first presenter created, so every activity injected through this
    // component instance gets the same one. The repository provider must already be assigned
    // because it is passed in here.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ResetPayPasswordModule_ProvidePresenterFactory.create(
                builder.resetPayPasswordModule, getRepositoryProvider));

    // Depends on the presenter provider, hence assigned after it.
    this.resetPayPasswordActivityMembersInjector =
        ResetPayPasswordActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ResetPayPasswordActivity resetPayPasswordActivity) {
    resetPayPasswordActivityMembersInjector.injectMembers(resetPayPasswordActivity);
  }

  public static final class Builder {
    private ResetPayPasswordModule resetPayPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each successful call makes a new component with its own presenter cache. The module check
     * runs first, so it is the one reported when both are missing.
     */
    public ResetPayPasswordComponent build() {
      if (resetPayPasswordModule == null) {
        throw new IllegalStateException(ResetPayPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPayPasswordComponent(this);
    }

    public Builder resetPayPasswordModule(ResetPayPasswordModule resetPayPasswordModule) {
      // A null argument fails here with NullPointerException rather than later in build().
      this.resetPayPasswordModule = Preconditions.checkNotNull(resetPayPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
