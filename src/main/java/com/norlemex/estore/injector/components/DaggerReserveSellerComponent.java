/*
 * Wires ReserveSellerActivity to a ReserveSellerContract.Presenter built from a
 * ReserveSellerModule and the repository an ApplicationComponent offers. The Builder demands both;
 * initialize assembles a repository provider, a caching presenter provider and a members injector,
 * and inject applies the injector to each activity it is given.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ReserveSellerModule;
import com.norlemex.estore.injector.modules.ReserveSellerModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerActivity;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerActivity_MembersInjector;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReserveSellerComponent implements ReserveSellerComponent {
  /**
   * Not memoized: each get calls getRepository on the application component again.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<ReserveSellerContract.Presenter> providePresenterProvider;

  private MembersInjector<ReserveSellerActivity> reserveSellerActivityMembersInjector;

  private DaggerReserveSellerComponent(Builder builder) {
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
        // A null result is turned into NullPointerException with this message, so this provider
        // never hands the presenter a null.
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck caches the presenter after the first get, so repeated injections through this
    // component reuse one instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ReserveSellerModule_ProvidePresenterFactory.create(
                builder.reserveSellerModule, getRepositoryProvider));

    this.reserveSellerActivityMembersInjector =
        ReserveSellerActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ReserveSellerActivity activity) {
    // Relies on the injector assigned during construction; no further wiring happens per call.
    reserveSellerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReserveSellerModule reserveSellerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Returns a new component each time it is called, each with its own cached presenter.
     */
    public ReserveSellerComponent build() {
      // An unset module is checked before the application component; either throws
      // IllegalStateException.
      if (reserveSellerModule == null) {
        throw new IllegalStateException(ReserveSellerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReserveSellerComponent(this);
    }

    public Builder reserveSellerModule(ReserveSellerModule reserveSellerModule) {
      this.reserveSellerModule = Preconditions.checkNotNull(reserveSellerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
