/*
 * Wires SplashActivity's dependencies from a SplashModule and an ApplicationComponent held by a
 * Builder. initialize builds a repository provider that forwards to the application component. It
 * feeds that provider to the module's presenter factory behind a DoubleCheck cache, then hands the
 * cached provider to the members injector used by inject.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SplashModule;
import com.norlemex.estore.injector.modules.SplashModule_ProvidePresenterFactory;
import com.norlemex.estore.module.splash.SplashActivity;
import com.norlemex.estore.module.splash.SplashActivity_MembersInjector;
import com.norlemex.estore.module.splash.SplashContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Build one per SplashActivity; the presenter cached inside lives exactly as long as this component.
 */
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Forwards to ApplicationComponent.getRepository() on each get and fails fast with
   * NullPointerException if that returns null.
   */
  private Provider<Repository> getRepositoryProvider;
  private Provider<SplashContract.Presenter> providePresenterProvider;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs only after build() has passed its checks. The providers are assigned in dependency order,
   * since each factory takes the one set before it.
   */
  private void initialize(final Builder builder) {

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

    // The first get() runs the module factory, which receives getRepositoryProvider. Later calls
    // return the stored presenter without calling the factory again.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SplashModule_ProvidePresenterFactory.create(
                builder.splashModule, getRepositoryProvider));

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    // Sets the injected members of the given activity, so every activity injected through this
    // component gets the same presenter.
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SplashModule splashModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when either dependency was never set; the setters already
     * reject null.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Called twice, keeps only the last module passed.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
