/*
 * Supplies an OfflinePayActivity with its presenter: a Builder collects an OfflinePayModule and an
 * ApplicationComponent, initialize chains a repository provider into a cached presenter provider
 * and then a members injector, and inject passes each activity to that injector. The repository is
 * only fetched once the presenter is first needed.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.OfflinePayModule;
import com.norlemex.estore.injector.modules.OfflinePayModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayActivity;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayActivity_MembersInjector;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOfflinePayComponent implements OfflinePayComponent {
  private Provider<Repository> getRepositoryProvider;

  /**
   * DoubleCheck caches the first presenter built, so every later get on this component, from any
   * thread, returns that same instance.
   */
  private Provider<OfflinePayContract.Presenter> providePresenterProvider;

  private MembersInjector<OfflinePayActivity> offlinePayActivityMembersInjector;

  private DaggerOfflinePayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed to the next one's create, so the repository provider must exist before
   * the presenter provider, and that before the injector.
   */
  private void initialize(final Builder builder) {

    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        // A null repository fails here with NullPointerException and this message instead of
        // reaching the presenter.
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providePresenterProvider =
        DoubleCheck.provider(
            OfflinePayModule_ProvidePresenterFactory.create(
                builder.offlinePayModule, getRepositoryProvider));

    this.offlinePayActivityMembersInjector =
        OfflinePayActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(OfflinePayActivity activity) {
    offlinePayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OfflinePayModule offlinePayModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public OfflinePayComponent build() {
      // The module is checked first, so if neither was set the exception names the module.
      if (offlinePayModule == null) {
        throw new IllegalStateException(OfflinePayModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfflinePayComponent(this);
    }

    public Builder offlinePayModule(OfflinePayModule offlinePayModule) {
      // A null module fails at once with NullPointerException rather than surfacing in build.
      this.offlinePayModule = Preconditions.checkNotNull(offlinePayModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
