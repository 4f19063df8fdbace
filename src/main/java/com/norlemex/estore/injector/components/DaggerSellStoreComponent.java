/*
 * Supplies a SellStoreFragment with a SellStoreContract presenter. The presenter is built from a
 * SellStoreModule and from the Repository exposed by an ApplicationComponent. Both inputs must be
 * handed to the Builder before build(). The providers are then linked as repository, then
 * presenter, then members injector, and inject uses the last of these.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SellStoreModule;
import com.norlemex.estore.injector.modules.SellStoreModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.sellstore.SellStoreContract;
import com.norlemex.estore.module.fragment.sellstore.SellStoreFragment;
import com.norlemex.estore.module.fragment.sellstore.SellStoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSellStoreComponent implements SellStoreComponent {
  /**
   * This does not cache: each get asks the application component for the repository again.
   */
  private Provider<Repository> getRepositoryProvider;
  private Provider<SellStoreContract.Presenter> providePresenterProvider;
  private MembersInjector<SellStoreFragment> sellStoreFragmentMembersInjector;

  private DaggerSellStoreComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The order is fixed. SellStoreModule_ProvidePresenterFactory.create below takes this provider
    // as an argument, so it must already be assigned.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        // A null repository is rejected here with a NullPointerException, before the presenter
        // factory can use it.
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The memoizing wrapper keeps the first presenter the factory builds and hands it back on
    // every later request to this component.
    this.providePresenterProvider =
            DoubleCheck.provider(
                    SellStoreModule_ProvidePresenterFactory.create(
                            builder.sellStoreModule, getRepositoryProvider));
    this.sellStoreFragmentMembersInjector =
            SellStoreFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SellStoreFragment fragment) {
    sellStoreFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SellStoreModule sellStoreModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SellStoreComponent build() {
      // Missing pieces are reported one at a time, module first. With neither set, only the
      // SellStoreModule message is thrown.
      if (sellStoreModule == null) {
        throw new IllegalStateException(
                SellStoreModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
                ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSellStoreComponent(this);
    }

    public Builder sellStoreModule(SellStoreModule sellStoreModule) {
      // A null module is rejected immediately with a NullPointerException; build() only catches a
      // module that was never set.
      this.sellStoreModule = Preconditions.checkNotNull(sellStoreModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
