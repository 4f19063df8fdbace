/*
 * Builds the login screen's graph: it takes the Repository from a parent ApplicationComponent,
 * creates one presenter from LoginModule with it, and injects that presenter into LoginActivity.
 * initialize must assign the providers in order (repository, then presenter, then members
 * injector) because each step captures the one before it.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.LoginModule;
import com.norlemex.estore.injector.modules.LoginModule_ProvidePresenterFactory;
import com.norlemex.estore.module.userlogin.login.LoginContract;
import com.norlemex.estore.module.userlogin.login.LoginActivity;
import com.norlemex.estore.module.userlogin.login.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<LoginContract.Presenter> providePresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Not cached: each get() asks the application component again, and a null Repository becomes a
    // NullPointerException with the message below.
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

    // DoubleCheck makes the presenter a single instance per component, so every LoginActivity
    // injected through the same component receives the same presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvidePresenterFactory.create(
                builder.loginModule, getRepositoryProvider));

    // Created last because create captures the current presenter provider; moving it above would
    // pass it null.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one throws IllegalStateException naming the
     * missing class.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
