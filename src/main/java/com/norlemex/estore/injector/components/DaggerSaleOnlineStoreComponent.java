/*
 * Builds the object graph for the online-store sale activity. The Builder's two required inputs, a
 * SaleOnlineStoreModule and an ApplicationComponent, are validated in build(). initialize then
 * turns them into a repository provider, a once-per-component presenter provider from the module's
 * factory, and the members injector that inject() uses.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SaleOnlineStoreModule;
import com.norlemex.estore.injector.modules.SaleOnlineStoreModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreActivity;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreActivity_MembersInjector;
import com.norlemex.estore.module.mine.salestore.SaleOnlineStoreContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSaleOnlineStoreComponent implements SaleOnlineStoreComponent {
  /**
   * Delegates every get() to the application component's getRepository(). It caches nothing and
   * fails with NullPointerException on a null result.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<SaleOnlineStoreContract.Presenter> providePresenterProvider;

  private MembersInjector<SaleOnlineStoreActivity> saleOnlineStoreActivityMembersInjector;

  private DaggerSaleOnlineStoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Snapshot of the builder's value taken when initialize runs.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository provider above must be assigned first, since it is an argument here.
    // DoubleCheck then makes the presenter a single object per component instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SaleOnlineStoreModule_ProvidePresenterFactory.create(
                builder.saleOnlineStoreModule, getRepositoryProvider));

    // Created after the presenter provider it wraps.
    this.saleOnlineStoreActivityMembersInjector =
        SaleOnlineStoreActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SaleOnlineStoreActivity saleOnlineStoreActivity) {
    saleOnlineStoreActivityMembersInjector.injectMembers(saleOnlineStoreActivity);
  }

  public static final class Builder {
    private SaleOnlineStoreModule saleOnlineStoreModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Module first, then application component: the first missing one is named in the
     * IllegalStateException. Every call yields a distinct component, so presenters are not shared
     * across built components.
     */
    public SaleOnlineStoreComponent build() {
      if (saleOnlineStoreModule == null) {
        throw new IllegalStateException(SaleOnlineStoreModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSaleOnlineStoreComponent(this);
    }

    public Builder saleOnlineStoreModule(SaleOnlineStoreModule saleOnlineStoreModule) {
      // Null is rejected on the spot with NullPointerException.
      this.saleOnlineStoreModule = Preconditions.checkNotNull(saleOnlineStoreModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
