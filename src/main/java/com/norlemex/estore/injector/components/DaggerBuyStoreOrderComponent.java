/*
 * Implements BuyStoreOrderComponent by wiring, once per instance, a repository provider that reads
 * from the parent ApplicationComponent. It then wraps BuyStoreOrderModule's presenter factory in
 * DoubleCheck and builds a members injector fed by that cached provider. Use builder(), set the
 * module and the parent component, then build(). Each inject call reuses the prepared injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.BuyStoreOrderModule;
import com.norlemex.estore.injector.modules.BuyStoreOrderModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity_MembersInjector;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBuyStoreOrderComponent implements BuyStoreOrderComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * Cached with DoubleCheck, so one presenter is created per component instance and shared across
   * every activity it injects.
   */
  private Provider<BuyStoreOrderContract.Presenter> providePresenterProvider;
  private MembersInjector<BuyStoreOrderActivity> buyStoreOrderActivityMembersInjector;

  private DaggerBuyStoreOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Delegates each request to the parent's getRepository and throws NullPointerException on a
    // null result.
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

    // Comes after getRepositoryProvider is assigned, because this factory is handed that provider
    // and would otherwise hold null.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BuyStoreOrderModule_ProvidePresenterFactory.create(
                builder.buyStoreOrderModule, getRepositoryProvider));

    this.buyStoreOrderActivityMembersInjector =
        BuyStoreOrderActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(BuyStoreOrderActivity activity) {
    buyStoreOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BuyStoreOrderModule buyStoreOrderModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required, and an unset one triggers IllegalStateException with its canonical
     * class name.
     */
    public BuyStoreOrderComponent build() {
      if (buyStoreOrderModule == null) {
        throw new IllegalStateException(BuyStoreOrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyStoreOrderComponent(this);
    }

    public Builder buyStoreOrderModule(BuyStoreOrderModule buyStoreOrderModule) {
      // Null input throws NullPointerException here, so build's checks only detect setters that
      // were skipped.
      this.buyStoreOrderModule = Preconditions.checkNotNull(buyStoreOrderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
