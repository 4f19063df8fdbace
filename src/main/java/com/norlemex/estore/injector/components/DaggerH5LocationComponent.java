/*
 * Supplies an H5LocationActivity with its presenter. The Builder takes an H5LocationModule and an
 * ApplicationComponent, and build() insists on both. initialize chains a repository provider over
 * the application component into the module's presenter factory, memoized by DoubleCheck, and that
 * into the activity's members injector. Every activity injected through one component instance
 * gets the same presenter.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.H5LocationModule;
import com.norlemex.estore.injector.modules.H5LocationModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.locationh5.H5LocationActivity;
import com.norlemex.estore.module.home.locationh5.H5LocationActivity_MembersInjector;
import com.norlemex.estore.module.home.locationh5.H5LocationContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerH5LocationComponent implements H5LocationComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<H5LocationContract.Presenter> providePresenterProvider;

  private MembersInjector<H5LocationActivity> h5LocationActivityMembersInjector;

  private DaggerH5LocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order is repository provider, then presenter provider, then injector. Each create
   * reads the field set just before it, so reordering passes null.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // Calls the application component on every get(), and a null result becomes a
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get() builds and stores the presenter, and afterwards the stored one is returned.
    this.providePresenterProvider =
        DoubleCheck.provider(
            H5LocationModule_ProvidePresenterFactory.create(
                builder.h5LocationModule, getRepositoryProvider));

    this.h5LocationActivityMembersInjector =
        H5LocationActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(H5LocationActivity h5LocationActivity) {
    h5LocationActivityMembersInjector.injectMembers(h5LocationActivity);
  }

  public static final class Builder {
    private H5LocationModule h5LocationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the IllegalStateException names
     * H5LocationModule.
     */
    public H5LocationComponent build() {
      if (h5LocationModule == null) {
        throw new IllegalStateException(
            H5LocationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerH5LocationComponent(this);
    }

    public Builder h5LocationModule(H5LocationModule h5LocationModule) {
      // Null is refused immediately, so build() sees null only if this setter was never called.
      this.h5LocationModule = Preconditions.checkNotNull(h5LocationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
