/*
 * Connects a StoreOrderFragment to a StoreOrderContract presenter. The presenter is created by
 * StoreOrderModule from the Repository exposed by an ApplicationComponent. The Builder must
 * receive both before build(), and initialize links the repository lookup, the cached presenter
 * and the members injector so that inject can serve the fragment.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.StoreOrderModule;
import com.norlemex.estore.injector.modules.StoreOrderModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderContract;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderFragment;
import com.norlemex.estore.module.fragment.storeorder.StoreOrderFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoreOrderComponent implements StoreOrderComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * DoubleCheck makes this return one presenter per component instance, created on the first get.
   */
  private Provider<StoreOrderContract.Presenter> providePresenterProvider;
  private MembersInjector<StoreOrderFragment> storeOrderFragmentMembersInjector;

  private DaggerStoreOrderComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The presenter factory is created with this provider, so it must be set before that line
    // runs.
    this.getRepositoryProvider = new Factory<Repository>() {
      // This field keeps the application component that was on the builder when the component was
      // constructed.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        // If the application component returns null, a NullPointerException with this text is
        // thrown here.
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.providePresenterProvider =
            DoubleCheck.provider(
                    StoreOrderModule_ProvidePresenterFactory.create(
                            builder.storeOrderModule, getRepositoryProvider));
    this.storeOrderFragmentMembersInjector =
            StoreOrderFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(StoreOrderFragment fragment) {
    storeOrderFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private StoreOrderModule storeOrderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public StoreOrderComponent build() {
      // The module check runs before the application component check. When both are missing, the
      // message names StoreOrderModule.
      if (storeOrderModule == null) {
        throw new IllegalStateException(StoreOrderModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
                ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreOrderComponent(this);
    }

    public Builder storeOrderModule(StoreOrderModule storeOrderModule) {
      // A null argument throws a NullPointerException immediately, so a set field is never null.
      this.storeOrderModule = Preconditions.checkNotNull(storeOrderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
