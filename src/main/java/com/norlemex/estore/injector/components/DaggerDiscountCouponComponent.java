/*
 * Prepares a DiscountCouponActivity by injecting its presenter. The Builder holds a
 * DiscountCouponModule and an ApplicationComponent, and build() requires both. initialize connects
 * a repository provider, read from the application component, to the module's presenter factory
 * and caches that factory with DoubleCheck. The result goes to the activity's members injector, so
 * all activities injected through one component instance receive one shared presenter.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.DiscountCouponModule;
import com.norlemex.estore.injector.modules.DiscountCouponModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.discount.DiscountCouponActivity;
import com.norlemex.estore.module.mine.discount.DiscountCouponActivity_MembersInjector;
import com.norlemex.estore.module.mine.discount.DiscountCouponContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiscountCouponComponent implements DiscountCouponComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<DiscountCouponContract.Presenter> providePresenterProvider;

  private MembersInjector<DiscountCouponActivity> discountCouponActivityMembersInjector;

  private DaggerDiscountCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: repository, then presenter, then injector. Each create
   * reads the field set before it, so reordering would pass null.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // Each get() goes back to the application component, and a null repository throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get() builds the presenter, and later calls return that stored instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            DiscountCouponModule_ProvidePresenterFactory.create(
                builder.discountCouponModule, getRepositoryProvider));

    this.discountCouponActivityMembersInjector =
        DiscountCouponActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(DiscountCouponActivity discountCouponActivity) {
    discountCouponActivityMembersInjector.injectMembers(discountCouponActivity);
  }

  public static final class Builder {
    private DiscountCouponModule discountCouponModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing value throws IllegalStateException naming its class, with the module checked
     * first.
     */
    public DiscountCouponComponent build() {
      if (discountCouponModule == null) {
        throw new IllegalStateException(
            DiscountCouponModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscountCouponComponent(this);
    }

    public Builder discountCouponModule(DiscountCouponModule discountCouponModule) {
      // Null is refused here with NullPointerException, so the builder never holds an explicit
      // null.
      this.discountCouponModule = Preconditions.checkNotNull(discountCouponModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
