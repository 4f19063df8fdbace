/*
 * Hooks the sale-store fragment up to its presenter. A SaleStoreFragmentModule and an
 * ApplicationComponent are set on the Builder and checked by build(). Inside initialize, the
 * application component's repository feeds the module's presenter factory, whose result is cached
 * and then used by the members injector behind inject().
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SaleStoreFragmentModule;
import com.norlemex.estore.injector.modules.SaleStoreFragmentModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentContract;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentFragment;
import com.norlemex.estore.module.fragment.salestore.SaleStoreFragmentFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSaleStoreFragmentComponent implements SaleStoreFragmentComponent {
  private Provider<Repository> getRepositoryProvider;

  /**
   * DoubleCheck means the module's factory runs once per component. Injecting several fragments
   * through the same component therefore gives them the same presenter.
   */
  private Provider<SaleStoreFragmentContract.Presenter> providePresenterProvider;

  private MembersInjector<SaleStoreFragmentFragment> saleStoreFragmentFragmentMembersInjector;

  private DaggerSaleStoreFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Comes first because the presenter factory is built from it. The repository is re-read from
    // the application component on each get(), and a null causes NullPointerException.
    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Fixed at construction, so the builder can be changed afterwards without affecting this
          // component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePresenterProvider =
        DoubleCheck.provider(
            SaleStoreFragmentModule_ProvidePresenterFactory.create(
                builder.saleStoreFragmentModule, getRepositoryProvider));

    // Needs the presenter provider, so it is assigned after it.
    this.saleStoreFragmentFragmentMembersInjector =
        SaleStoreFragmentFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SaleStoreFragmentFragment saleStoreFragmentFragment) {
    // Populates the fragment's injected members from the cached presenter provider.
    saleStoreFragmentFragmentMembersInjector.injectMembers(saleStoreFragmentFragment);
  }

  public static final class Builder {
    private SaleStoreFragmentModule saleStoreFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Refuses to build with IllegalStateException unless both dependencies were supplied; the
     * module is checked first.
     */
    public SaleStoreFragmentComponent build() {
      if (saleStoreFragmentModule == null) {
        throw new IllegalStateException(SaleStoreFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSaleStoreFragmentComponent(this);
    }

    public Builder saleStoreFragmentModule(SaleStoreFragmentModule saleStoreFragmentModule) {
      // Null fails here with NullPointerException, keeping build()'s null checks about setters
      // that were never called.
      this.saleStoreFragmentModule = Preconditions.checkNotNull(saleStoreFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
