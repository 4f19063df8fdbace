/*
 * Wires the other-sell-order fragment to its presenter. A SellOrderOtherModule and an
 * ApplicationComponent must be given to the Builder, and build() verifies both. initialize makes a
 * repository provider from the application component and passes it to the module's presenter
 * factory. It then gives the cached presenter provider to the members injector that inject()
 * calls.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SellOrderOtherModule;
import com.norlemex.estore.injector.modules.SellOrderOtherModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherContract;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherFragment;
import com.norlemex.estore.module.fragment.sellorderother.SellOrderOtherFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSellOrderOtherComponent implements SellOrderOtherComponent {
  private Provider<Repository> getRepositoryProvider;

  /**
   * Because of DoubleCheck, the module creates the presenter on the first request only; each later
   * request from this component returns that instance.
   */
  private Provider<SellOrderOtherContract.Presenter> providePresenterProvider;

  private MembersInjector<SellOrderOtherFragment> sellOrderOtherFragmentMembersInjector;

  private DaggerSellOrderOtherComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before the presenter factory, which is constructed with it. Each get() fetches the
    // repository again and throws NullPointerException if it is null.
    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Read from the builder once, during initialize.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePresenterProvider =
        DoubleCheck.provider(
            SellOrderOtherModule_ProvidePresenterFactory.create(
                builder.sellOrderOtherModule, getRepositoryProvider));

    // Built after, and from, the cached presenter provider.
    this.sellOrderOtherFragmentMembersInjector =
        SellOrderOtherFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SellOrderOtherFragment sellOrderOtherFragment) {
    // Fills the fragment's injected members; until this runs, the fragment has no presenter from
    // this component.
    sellOrderOtherFragmentMembersInjector.injectMembers(sellOrderOtherFragment);
  }

  public static final class Builder {
    private SellOrderOtherModule sellOrderOtherModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * IllegalStateException names the module if it is unset, otherwise the application component
     * if that is unset.
     */
    public SellOrderOtherComponent build() {
      if (sellOrderOtherModule == null) {
        throw new IllegalStateException(SellOrderOtherModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSellOrderOtherComponent(this);
    }

    public Builder sellOrderOtherModule(SellOrderOtherModule sellOrderOtherModule) {
      // Null is refused at once with NullPointerException, not deferred to build().
      this.sellOrderOtherModule = Preconditions.checkNotNull(sellOrderOtherModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
