/*
 * Connects SellOrderTbFragment with its presenter. The Builder takes a SellOrderTbModule and an
 * ApplicationComponent, and build() requires both. The repository from the application component
 * flows into the module's presenter factory. The resulting presenter is kept once per component
 * and handed to the fragment through the members injector in inject().
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SellOrderTbModule;
import com.norlemex.estore.injector.modules.SellOrderTbModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbContract;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbFragment;
import com.norlemex.estore.module.fragment.sellordertb.SellOrderTbFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSellOrderTbComponent implements SellOrderTbComponent {
  /**
   * No caching here: each get() goes back to the application component and throws
   * NullPointerException on a null repository.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<SellOrderTbContract.Presenter> providePresenterProvider;

  private MembersInjector<SellOrderTbFragment> sellOrderTbFragmentMembersInjector;

  private DaggerSellOrderTbComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Captured from the builder at construction time only.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository provider is an argument, so it must be set first. DoubleCheck ensures this
    // component creates at most one presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SellOrderTbModule_ProvidePresenterFactory.create(builder.sellOrderTbModule, getRepositoryProvider));

    // Assigned after the presenter provider it depends on.
    this.sellOrderTbFragmentMembersInjector = SellOrderTbFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SellOrderTbFragment sellOrderTbFragment) {
    sellOrderTbFragmentMembersInjector.injectMembers(sellOrderTbFragment);
  }

  public static final class Builder {
    private SellOrderTbModule sellOrderTbModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, so that is the order in which
     * missing dependencies are reported. Each call builds a new, independent component.
     */
    public SellOrderTbComponent build() {
      if (sellOrderTbModule == null) {
        throw new IllegalStateException(SellOrderTbModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSellOrderTbComponent(this);
    }

    public Builder sellOrderTbModule(SellOrderTbModule sellOrderTbModule) {
      // A null module throws NullPointerException here.
      this.sellOrderTbModule = Preconditions.checkNotNull(sellOrderTbModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
