/*
 * Equips a RegisterActivity with a RegisterContract.Presenter made from a RegisterModule and the
 * application-wide repository. The Builder insists on both inputs, initialize wires them into a
 * repository provider, a once-only presenter provider and an injector, and inject hands the
 * activity to that injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.RegisterModule;
import com.norlemex.estore.injector.modules.RegisterModule_ProvidePresenterFactory;
import com.norlemex.estore.module.userlogin.register.RegisterActivity;
import com.norlemex.estore.module.userlogin.register.RegisterActivity_MembersInjector;
import com.norlemex.estore.module.userlogin.register.RegisterContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Create through builder(); the private constructor runs initialize once, so each instance owns
 * one presenter.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<RegisterContract.Presenter> providePresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        // Runs on every get; if the application component yields null, NullPointerException is
        // thrown with this message.
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck makes the factory run at most once per component, caching its presenter for
    // later gets.
    this.providePresenterProvider =
        DoubleCheck.provider(
            RegisterModule_ProvidePresenterFactory.create(
                builder.registerModule, getRepositoryProvider));

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module, and then the application component, is still
     * unset.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException, so build only has to test for fields never
     * set.
     */
    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    /**
     * Holds the component whose getRepository the repository provider calls.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
