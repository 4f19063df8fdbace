/*
 * Wires a SellShopOrderActivity to its SellShopOrderContract presenter. The Builder collects a
 * SellShopOrderModule and an ApplicationComponent, and build() refuses to proceed if either is
 * missing. initialize then chains three pieces: a repository lookup on the application component,
 * the module's presenter factory fed by that lookup, and a members injector fed by the presenter.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SellShopOrderModule;
import com.norlemex.estore.injector.modules.SellShopOrderModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderActivity;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderActivity_MembersInjector;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSellShopOrderComponent implements SellShopOrderComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * DoubleCheck runs the module factory at most once per component, on the first get. Every later
   * get, including those from repeated inject calls, returns that same presenter.
   */
  private Provider<SellShopOrderContract.Presenter> providePresenterProvider;
  private MembersInjector<SellShopOrderActivity> sellShopOrderActivityMembersInjector;

  private DaggerSellShopOrderComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This must be assigned before the presenter factory is created, because the factory receives
    // this field; in the other order it would receive null.
    this.getRepositoryProvider = new Factory<Repository>() {
      // The builder's value is copied when initialize runs, so later changes to the builder do not
      // reach this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        // If getRepository returns null, this throws a NullPointerException with the message below
        // rather than passing null to the presenter.
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.providePresenterProvider =
            DoubleCheck.provider(
                    SellShopOrderModule_ProvidePresenterFactory.create(
                            builder.sellShopOrderModule, getRepositoryProvider));
    this.sellShopOrderActivityMembersInjector =
            SellShopOrderActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SellShopOrderActivity activity) {
    sellShopOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SellShopOrderModule sellShopOrderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first. If only the module is set, the exception message is
     * ApplicationComponent's canonical name followed by " must be set". Each call returns a new
     * component with its own presenter cache.
     */
    public SellShopOrderComponent build() {
      if (sellShopOrderModule == null) {
        throw new IllegalStateException(
                SellShopOrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
                ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSellShopOrderComponent(this);
    }

    public Builder sellShopOrderModule(SellShopOrderModule sellShopOrderModule) {
      // A null argument throws a NullPointerException here, so the problem shows up when it is set
      // rather than in build().
      this.sellShopOrderModule = Preconditions.checkNotNull(sellShopOrderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
