/*
 * Supplies a ForgetPasswordActivity with its presenter through a members injector. The Builder
 * must get a ForgetPasswordModule and an ApplicationComponent, and build() checks them before
 * constructing the component. initialize creates a repository provider over the application
 * component, feeds it to the module's presenter factory under DoubleCheck, and gives that provider
 * to the injector. One presenter instance serves every activity injected through the same
 * component.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ForgetPasswordModule;
import com.norlemex.estore.injector.modules.ForgetPasswordModule_ProvidePresenterFactory;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordActivity;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordActivity_MembersInjector;
import com.norlemex.estore.module.userlogin.forgetpassword.ForgetPasswordContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<ForgetPasswordContract.Presenter> providePresenterProvider;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private DaggerForgetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment consumes the one before it, so they must stay in this order or a create call
   * would receive null. Builder fields are read now, so editing the builder after build() changes
   * nothing here.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // The repository is requested from the application component at every get(), and null
            // throws NullPointerException.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the presenter after its first creation.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ForgetPasswordModule_ProvidePresenterFactory.create(
                builder.forgetPasswordModule, getRepositoryProvider));

    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
  }

  public static final class Builder {
    private ForgetPasswordModule forgetPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * If both parts are unset, the message names ForgetPasswordModule, because it is checked
     * first.
     */
    public ForgetPasswordComponent build() {
      if (forgetPasswordModule == null) {
        throw new IllegalStateException(
            ForgetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }

    public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
      // A NullPointerException here catches a null module before build() could.
      this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
