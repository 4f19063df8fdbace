/*
 * Wires HomeNewFragment to a presenter that HomeNewModule builds from a Repository. A Builder
 * holds the module and the parent ApplicationComponent until build() verifies both, and the
 * private constructor then creates the provider chain once. Repository lookups are delegated to
 * the parent, and the presenter is memoized per component. inject forwards the fragment to a
 * members injector bound to that presenter provider.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.HomeNewModule;
import com.norlemex.estore.injector.modules.HomeNewModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewContract;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewFragment;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeNewComponent implements HomeNewComponent {
  /**
   * This is not a cached value: every get() on this provider goes back to the parent component.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<HomeNewContract.Presenter> providePresenterProvider;

  private MembersInjector<HomeNewFragment> homeNewFragmentMembersInjector;

  private DaggerHomeNewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must run top to bottom, because each create call takes the provider assigned
   * in the step before it.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Repository get() {
            // The check turns a null repository from the parent into an immediate
            // NullPointerException with a descriptive message.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Only the first get() runs the module's factory; the result is kept for the life of this
    // component object.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HomeNewModule_ProvidePresenterFactory.create(
                builder.homeNewModule, getRepositoryProvider));

    this.homeNewFragmentMembersInjector =
        HomeNewFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(HomeNewFragment fragment) {
    homeNewFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeNewModule homeNewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing parent component, so fixing one error may
     * reveal the other on the next build().
     */
    public HomeNewComponent build() {
      if (homeNewModule == null) {
        throw new IllegalStateException(HomeNewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeNewComponent(this);
    }

    public Builder homeNewModule(HomeNewModule homeNewModule) {
      // Setting a value twice keeps the later one; null throws NullPointerException.
      this.homeNewModule = Preconditions.checkNotNull(homeNewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
