/*
 * Hands a StoreOrderTbFragment its StoreOrderTbContract presenter. The presenter is made by
 * StoreOrderTbModule using the Repository from an ApplicationComponent. A Builder gathers those
 * two inputs and build() refuses to continue without either. initialize then sets up, in
 * dependency order, a repository lookup, a presenter provider that builds only once, and the
 * members injector that inject relies on.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.StoreOrderTbModule;
import com.norlemex.estore.injector.modules.StoreOrderTbModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbContract;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbFragment;
import com.norlemex.estore.module.fragment.StoreOrdertb.StoreOrderTbFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoreOrderTbComponent implements StoreOrderTbComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * Wrapped by DoubleCheck: the first get runs the module factory, and later gets return the
   * stored presenter.
   */
  private Provider<StoreOrderTbContract.Presenter> providePresenterProvider;
  private MembersInjector<StoreOrderTbFragment> storeOrderTbFragmentMembersInjector;

  private DaggerStoreOrderTbComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This must be created before the presenter provider because it is passed into
    // StoreOrderTbModule_ProvidePresenterFactory.create.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Because of the caching, every fragment injected through this component draws on one
    // presenter, but a second component creates another.
    this.providePresenterProvider =
            DoubleCheck.provider(
                    StoreOrderTbModule_ProvidePresenterFactory.create(
                            builder.storeOrderTbModule, getRepositoryProvider));
    this.storeOrderTbFragmentMembersInjector =
            StoreOrderTbFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(StoreOrderTbFragment fragment) {
    // Only valid on a component from build(), because initialize has already set up the injector
    // by then.
    storeOrderTbFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private StoreOrderTbModule storeOrderTbModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, with only the application component set, this throws an IllegalStateException
     * whose message is StoreOrderTbModule's canonical name followed by " must be set".
     */
    public StoreOrderTbComponent build() {
      if (storeOrderTbModule == null) {
        throw new IllegalStateException(
                StoreOrderTbModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
                ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreOrderTbComponent(this);
    }

    public Builder storeOrderTbModule(StoreOrderTbModule storeOrderTbModule) {
      // Null is rejected at once with a NullPointerException, so build() only ever sees an unset
      // field.
      this.storeOrderTbModule = Preconditions.checkNotNull(storeOrderTbModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
