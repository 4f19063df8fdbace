/*
 * Implements AffirmReceivingComponent by wiring three objects once, at construction. These are a
 * repository provider that forwards to the parent ApplicationComponent, a cached presenter
 * provider built from AffirmReceivingModule, and a members injector fed by that presenter
 * provider. Callers get a Builder from builder(), set both the module and the parent component,
 * then call build(). Every later inject call reuses the same injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.AffirmReceivingModule;
import com.norlemex.estore.injector.modules.AffirmReceivingModule_ProvidePresenterFactory;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingActivity;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingActivity_MembersInjector;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAffirmReceivingComponent implements AffirmReceivingComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * Wrapped in DoubleCheck, so the module's presenter factory runs at most once per component
   * instance, and every activity injected through this instance shares that presenter.
   */
  private Provider<AffirmReceivingContract.Presenter> providePresenterProvider;
  private MembersInjector<AffirmReceivingActivity> affirmReceivingActivityMembersInjector;

  private DaggerAffirmReceivingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Holds no repository itself. Each get asks the parent component again and throws
    // NullPointerException if the parent returns null.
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

    // Must come after the repository provider is assigned, because the presenter factory receives
    // getRepositoryProvider and would otherwise be handed null.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AffirmReceivingModule_ProvidePresenterFactory.create(
                builder.affirmReceivingModule, getRepositoryProvider));

    this.affirmReceivingActivityMembersInjector =
        AffirmReceivingActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(AffirmReceivingActivity activity) {
    affirmReceivingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AffirmReceivingModule affirmReceivingModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails here with an IllegalStateException naming the
     * unset class, not later during injection.
     */
    public AffirmReceivingComponent build() {
      if (affirmReceivingModule == null) {
        throw new IllegalStateException(AffirmReceivingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAffirmReceivingComponent(this);
    }

    public Builder affirmReceivingModule(AffirmReceivingModule affirmReceivingModule) {
      // A null argument is rejected at once with NullPointerException, so the checks in build only
      // catch setters that were never called.
      this.affirmReceivingModule = Preconditions.checkNotNull(affirmReceivingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
