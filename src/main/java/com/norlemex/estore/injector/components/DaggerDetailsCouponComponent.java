/*
 * Injects a DetailsCouponActivity with an adapter and a presenter, both built from one
 * DetailsCouponModule. The Builder collects that module and an ApplicationComponent, and build()
 * checks both. initialize wraps each module factory in a memoizing provider and feeds the
 * presenter factory a repository provider backed by the application component. It then hands both
 * providers to the activity's members injector, which inject() applies.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.adapter.DetailsCouponAdapter;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.DetailsCouponModule;
import com.norlemex.estore.injector.modules.DetailsCouponModule_ProvideAdapterFactory;
import com.norlemex.estore.injector.modules.DetailsCouponModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.coupon.DetailsCouponActivity;
import com.norlemex.estore.module.home.coupon.DetailsCouponActivity_MembersInjector;
import com.norlemex.estore.module.home.coupon.DetailsCouponContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDetailsCouponComponent implements DetailsCouponComponent {
  private Provider<DetailsCouponAdapter> provideAdapterProvider;

  private Provider<Repository> getRepositoryProvider;

  private Provider<DetailsCouponContract.Presenter> providePresenterProvider;

  private MembersInjector<DetailsCouponActivity> detailsCouponActivityMembersInjector;

  private DaggerDetailsCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapter provider depends only on the module, so its position is free. The repository
   * provider must be set before the presenter provider, and both before the injector, since each
   * create call reads them.
   */
  private void initialize(final Builder builder) {
    this.provideAdapterProvider =
        DoubleCheck.provider(
            DetailsCouponModule_ProvideAdapterFactory.create(builder.detailsCouponModule));

    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // Fetches from the application component on each get() and turns a null result into a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Like the adapter, the presenter is built once per component and the same instance is
    // returned afterwards.
    this.providePresenterProvider =
        DoubleCheck.provider(
            DetailsCouponModule_ProvidePresenterFactory.create(
                builder.detailsCouponModule, getRepositoryProvider));

    this.detailsCouponActivityMembersInjector =
        DetailsCouponActivity_MembersInjector.create(provideAdapterProvider, providePresenterProvider);
  }

  @Override
  public void inject(DetailsCouponActivity detailsCouponActivity) {
    detailsCouponActivityMembersInjector.injectMembers(detailsCouponActivity);
  }

  public static final class Builder {
    private DetailsCouponModule detailsCouponModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module check comes first, so if neither was set the IllegalStateException names
     * DetailsCouponModule.
     */
    public DetailsCouponComponent build() {
      if (detailsCouponModule == null) {
        throw new IllegalStateException(
            DetailsCouponModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailsCouponComponent(this);
    }

    public Builder detailsCouponModule(DetailsCouponModule detailsCouponModule) {
      // Null is refused with a NullPointerException, so build() only finds null when this setter
      // was skipped.
      this.detailsCouponModule = Preconditions.checkNotNull(detailsCouponModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
