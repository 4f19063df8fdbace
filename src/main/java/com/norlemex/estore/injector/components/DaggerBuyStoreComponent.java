/*
 * Implements BuyStoreComponent by wiring two cached bindings from BuyStoreModule: a product page
 * adapter and a presenter that also needs the repository from the parent ApplicationComponent. A
 * members injector receives both providers in the order adapter, then presenter. A Builder from
 * builder() must receive the module and the parent component before build(). inject passes each
 * fragment to that single injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.adapter.ProductPageAdapter;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.BuyStoreModule;
import com.norlemex.estore.injector.modules.BuyStoreModule_ProvideAdapterFactory;
import com.norlemex.estore.injector.modules.BuyStoreModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.buystore.BuyStoreContract;
import com.norlemex.estore.module.fragment.buystore.BuyStoreFragment;
import com.norlemex.estore.module.fragment.buystore.BuyStoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBuyStoreComponent implements BuyStoreComponent {
  /**
   * DoubleCheck makes the module's adapter factory run at most once, so every fragment injected by
   * one component instance shares the same adapter.
   */
  private Provider<ProductPageAdapter> provideAdapterProvider;
  private Provider<Repository> getRepositoryProvider;
  private Provider<BuyStoreContract.Presenter> providePresenterProvider;
  private MembersInjector<BuyStoreFragment> buyStoreFragmentMembersInjector;

  private DaggerBuyStoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Needs only the module, so it can be built before the repository provider.
    this.provideAdapterProvider =
        DoubleCheck.provider(BuyStoreModule_ProvideAdapterFactory.create(builder.buyStoreModule));

    // Asks the parent component for the repository on every get, and throws NullPointerException
    // if it returns null.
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

    // Must follow getRepositoryProvider's assignment, since the factory captures that provider;
    // the result is cached like the adapter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BuyStoreModule_ProvidePresenterFactory.create(
                builder.buyStoreModule, getRepositoryProvider));

    // The argument order here must match the injector's create signature, adapter first, then
    // presenter.
    this.buyStoreFragmentMembersInjector =
        BuyStoreFragment_MembersInjector.create(
            provideAdapterProvider, providePresenterProvider);
  }

  @Override
  public void inject(BuyStoreFragment fragment) {
    buyStoreFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BuyStoreModule buyStoreModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the class if either the module or the parent
     * component was never set.
     */
    public BuyStoreComponent build() {
      if (buyStoreModule == null) {
        throw new IllegalStateException(BuyStoreModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyStoreComponent(this);
    }

    public Builder buyStoreModule(BuyStoreModule buyStoreModule) {
      // Null is refused at once with NullPointerException.
      this.buyStoreModule = Preconditions.checkNotNull(buyStoreModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
