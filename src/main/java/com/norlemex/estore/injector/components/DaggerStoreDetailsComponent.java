/*
 * Equips a StoreDetailsActivity with a StoreDetailsContract presenter. The presenter comes from a
 * StoreDetailsModule and the Repository of an ApplicationComponent. Both are given to the Builder,
 * which will not build without them. initialize creates the providers in dependency order,
 * repository, then presenter, then injector, and inject passes each activity to the injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.StoreDetailsModule;
import com.norlemex.estore.injector.modules.StoreDetailsModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity_MembersInjector;
import com.norlemex.estore.module.home.storedetails.StoreDetailsContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoreDetailsComponent implements StoreDetailsComponent {
  /**
   * Each get goes back to applicationComponent.getRepository(); nothing is stored here.
   */
  private Provider<Repository> getRepositoryProvider;
  private Provider<StoreDetailsContract.Presenter> providePresenterProvider;
  private MembersInjector<StoreDetailsActivity> storeDetailsActivityMembersInjector;

  private DaggerStoreDetailsComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned ahead of the presenter provider because that provider is constructed with a
    // reference to it.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The factory is wrapped so that its result is remembered. The first get creates the
    // presenter, and any later get on this component reuses it.
    this.providePresenterProvider =
            DoubleCheck.provider(
                    StoreDetailsModule_ProvidePresenterFactory.create(
                            builder.storeDetailsModule, getRepositoryProvider));
    // Built on the cached presenter provider, so this injector is only valid after the line above
    // has run.
    this.storeDetailsActivityMembersInjector =
            StoreDetailsActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(StoreDetailsActivity activity) {
    storeDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StoreDetailsModule storeDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, a builder given only a StoreDetailsModule fails with ApplicationComponent's
     * canonical name plus " must be set". Calling build() again creates an independent component.
     */
    public StoreDetailsComponent build() {
      if (storeDetailsModule == null) {
        throw new IllegalStateException(
                StoreDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
                ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreDetailsComponent(this);
    }

    public Builder storeDetailsModule(StoreDetailsModule storeDetailsModule) {
      this.storeDetailsModule = Preconditions.checkNotNull(storeDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Passing null throws a NullPointerException immediately instead of leaving the field unset
      // for build() to report.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
