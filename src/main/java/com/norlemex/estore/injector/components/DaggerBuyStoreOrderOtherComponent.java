/*
 * Supplies a BuyStoreOrderOtherFragment with its presenter. The Builder takes a
 * BuyStoreOrderOtherModule and an ApplicationComponent, and build() checks both. initialize then
 * chains a repository provider into the module's presenter factory, and that into a members
 * injector, which inject() applies to a fragment. The presenter is memoized per component
 * instance.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.BuyStoreOrderOtherModule;
import com.norlemex.estore.injector.modules.BuyStoreOrderOtherModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherContract;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherFragment;
import com.norlemex.estore.module.fragment.buystoreorderother.BuyStoreOrderOtherFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBuyStoreOrderOtherComponent implements BuyStoreOrderOtherComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<BuyStoreOrderOtherContract.Presenter> providePresenterProvider;

  private MembersInjector<BuyStoreOrderOtherFragment> buyStoreOrderOtherFragmentMembersInjector;

  private DaggerBuyStoreOrderOtherComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each create call reads the field assigned just above it, so
   * swapping steps would pass null. Builder values are read at this point, so later builder
   * changes leave this component untouched.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // Asks the application component on every get(). A null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck returns the first presenter built on every later get(), so repeated inject()
    // calls share it.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BuyStoreOrderOtherModule_ProvidePresenterFactory.create(
                builder.buyStoreOrderOtherModule, getRepositoryProvider));

    this.buyStoreOrderOtherFragmentMembersInjector =
        BuyStoreOrderOtherFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(BuyStoreOrderOtherFragment buyStoreOrderOtherFragment) {
    buyStoreOrderOtherFragmentMembersInjector.injectMembers(buyStoreOrderOtherFragment);
  }

  public static final class Builder {
    private BuyStoreOrderOtherModule buyStoreOrderOtherModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both unset the IllegalStateException names the module.
     */
    public BuyStoreOrderOtherComponent build() {
      if (buyStoreOrderOtherModule == null) {
        throw new IllegalStateException(
            BuyStoreOrderOtherModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyStoreOrderOtherComponent(this);
    }

    public Builder buyStoreOrderOtherModule(BuyStoreOrderOtherModule buyStoreOrderOtherModule) {
      // Rejects null at once, so build() sees null only when this setter was never called.
      this.buyStoreOrderOtherModule =
          Preconditions.checkNotNull(buyStoreOrderOtherModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
