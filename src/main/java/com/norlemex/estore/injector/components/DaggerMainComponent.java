/*
 * Builds the main screen's graph: the Repository comes from a parent ApplicationComponent,
 * MainModule turns it into a presenter, and inject hands that presenter to MainActivity's injected
 * members. initialize assigns the three providers in dependency order, since each captures the
 * previous one when it is constructed.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.MainModule;
import com.norlemex.estore.injector.modules.MainModule_ProvidePresenterFactory;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.module.main.MainActivity_MembersInjector;
import com.norlemex.estore.module.main.MainContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Build one per MainActivity; the presenter cached inside lives exactly as long as this component.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<Repository> getRepositoryProvider;
  private Provider<MainContract.Presenter> providePresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * initialize runs in the constructor, so the providers are in place before inject can be called.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // A thin bridge to the parent component with no caching: each get() calls getRepository again
    // and rejects a null result with a NullPointerException.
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

    // DoubleCheck builds the presenter on its first request and returns that same instance
    // afterwards.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MainModule_ProvidePresenterFactory.create(
                builder.mainModule, getRepositoryProvider));

    // Must follow the presenter provider's assignment; placed earlier, it would capture null.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Calling inject again on another MainActivity reuses the cached presenter from this
    // component.
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;
    private ApplicationComponent applicationComponent;

    /**
     * Private; obtain a builder through builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException when either dependency was never set; the setters already
     * reject null.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
