/*
 * Assembles the dependency graph for SearchActivity. The Builder must receive a SearchModule and
 * an ApplicationComponent before build(). The constructor then runs initialize, which chains a
 * repository provider, a cached presenter provider and a members injector, and inject pushes that
 * presenter into an activity's injected members.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SearchModule;
import com.norlemex.estore.injector.modules.SearchModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.search.SearchActivity;
import com.norlemex.estore.module.home.search.SearchActivity_MembersInjector;
import com.norlemex.estore.module.home.search.SearchContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * Holds one presenter for the lifetime of this component, created lazily on the first get().
   */
  private Provider<SearchContract.Presenter> providePresenterProvider;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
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
    // DoubleCheck memoizes the module factory. Injecting two activities through one component
    // gives both the same presenter, while two separately built components give two presenters.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SearchModule_ProvidePresenterFactory.create(
                builder.searchModule, getRepositoryProvider));

    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}
    /**
     * Checks the fields in this order, so when neither dependency is set the message names
     * SearchModule.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() only sees null when this setter
     * was never called.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
