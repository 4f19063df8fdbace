/*
 * Wires the reset-login-password activity to its presenter. The Builder collects a
 * ResetLoginPasswordModule and an ApplicationComponent, and build() checks that both were set.
 * initialize then chains three providers: the repository fetched from the application component,
 * the presenter made by the module's factory and kept once per component, and the members injector
 * that inject() applies to the activity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ResetLoginPasswordModule;
import com.norlemex.estore.injector.modules.ResetLoginPasswordModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordActivity;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordActivity_MembersInjector;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetLoginPasswordComponent implements ResetLoginPasswordComponent {
  private Provider<Repository> getRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the presenter and later calls on this
   * component return that same object.
   */
  private Provider<ResetLoginPasswordContract.Presenter> providePresenterProvider;

  private MembersInjector<ResetLoginPasswordActivity> resetLoginPasswordActivityMembersInjector;

  private DaggerResetLoginPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory below takes this provider. Each get() asks the
    // application component again, and a null result throws NullPointerException.
    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Copied when initialize runs inside build(), so changing the builder afterwards does
          // not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePresenterProvider =
        DoubleCheck.provider(
            ResetLoginPasswordModule_ProvidePresenterFactory.create(
                builder.resetLoginPasswordModule, getRepositoryProvider));

    // Built last since it needs the finished presenter provider.
    this.resetLoginPasswordActivityMembersInjector =
        ResetLoginPasswordActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ResetLoginPasswordActivity resetLoginPasswordActivity) {
    resetLoginPasswordActivityMembersInjector.injectMembers(resetLoginPasswordActivity);
  }

  public static final class Builder {
    private ResetLoginPasswordModule resetLoginPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, so if neither was set the exception
     * names the module.
     */
    public ResetLoginPasswordComponent build() {
      if (resetLoginPasswordModule == null) {
        throw new IllegalStateException(ResetLoginPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetLoginPasswordComponent(this);
    }

    public Builder resetLoginPasswordModule(ResetLoginPasswordModule resetLoginPasswordModule) {
      // Null is refused here with NullPointerException, so build() can fail only when a setter was
      // never called.
      this.resetLoginPasswordModule = Preconditions.checkNotNull(resetLoginPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
