/*
 * Supplies a ComplainActivity with its presenter. The Builder gathers a ComplainModule and an
 * ApplicationComponent, and build() refuses to proceed unless both are set. initialize links a
 * repository provider into the module's presenter factory, and that provider into the activity's
 * members injector. inject() passes an activity to the injector, and one presenter instance is
 * reused for every activity injected by the same component.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ComplainModule;
import com.norlemex.estore.injector.modules.ComplainModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.complain.ComplainActivity;
import com.norlemex.estore.module.mine.complain.ComplainActivity_MembersInjector;
import com.norlemex.estore.module.mine.complain.ComplainContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerComplainComponent implements ComplainComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<ComplainContract.Presenter> providePresenterProvider;

  private MembersInjector<ComplainActivity> complainActivityMembersInjector;

  private DaggerComplainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run top to bottom because each one takes the provider built before it; reordering would
   * hand a null to create.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Copied from the builder at initialize time, so calling the builder's setter again
          // after build() has no effect here.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first presenter and returns it on later calls.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ComplainModule_ProvidePresenterFactory.create(
                builder.complainModule, getRepositoryProvider));

    this.complainActivityMembersInjector = ComplainActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ComplainActivity complainActivity) {
    complainActivityMembersInjector.injectMembers(complainActivity);
  }

  public static final class Builder {
    private ComplainModule complainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ComplainComponent build() {
      // Either missing value raises IllegalStateException with that type's canonical name; the
      // module is tested first.
      if (complainModule == null) {
        throw new IllegalStateException(ComplainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerComplainComponent(this);
    }

    public Builder complainModule(ComplainModule complainModule) {
      // A null argument fails here with NullPointerException rather than later in build().
      this.complainModule = Preconditions.checkNotNull(complainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
