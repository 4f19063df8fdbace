/*
 * Provides the sell-order fragment with a presenter. The Builder's SellOrderModule and
 * ApplicationComponent are both required by build(). initialize wires a repository lookup through
 * the application component into the module's presenter factory. The result is cached once per
 * component and used by the members injector behind inject().
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SellOrderModule;
import com.norlemex.estore.injector.modules.SellOrderModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.sellorder.SellOrderContract;
import com.norlemex.estore.module.fragment.sellorder.SellOrderFragment;
import com.norlemex.estore.module.fragment.sellorder.SellOrderFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSellOrderComponent implements SellOrderComponent {
  /**
   * Every get() calls the application component anew and turns a null repository into
   * NullPointerException.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<SellOrderContract.Presenter> providePresenterProvider;

  private MembersInjector<SellOrderFragment> sellOrderFragmentMembersInjector;

  private DaggerSellOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Taken from the builder once, when the component is constructed.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the repository provider is passed in, so it must be set above. DoubleCheck
    // returns the same presenter on every get() for this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SellOrderModule_ProvidePresenterFactory.create(builder.sellOrderModule, getRepositoryProvider));

    // Last step, since it wraps the presenter provider just created.
    this.sellOrderFragmentMembersInjector = SellOrderFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SellOrderFragment sellOrderFragment) {
    sellOrderFragmentMembersInjector.injectMembers(sellOrderFragment);
  }

  public static final class Builder {
    private SellOrderModule sellOrderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module, then the application component, throwing IllegalStateException for
     * whichever is missing first. Each call returns a separate component and presenter cache.
     */
    public SellOrderComponent build() {
      if (sellOrderModule == null) {
        throw new IllegalStateException(SellOrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSellOrderComponent(this);
    }

    public Builder sellOrderModule(SellOrderModule sellOrderModule) {
      // Null fails fast here with NullPointerException.
      this.sellOrderModule = Preconditions.checkNotNull(sellOrderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
