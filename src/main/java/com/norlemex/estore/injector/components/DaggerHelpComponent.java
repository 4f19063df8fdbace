/*
 * Assembles the dependencies of HelpActivity and injects them on request. A Builder, reached only
 * through builder(), collects a HelpModule and the parent ApplicationComponent. build() checks
 * both, and the private constructor wires the providers through initialize. Data flows from the
 * parent's repository into HelpModule's presenter factory, and that factory's cached result is
 * what inject writes into the activity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.HelpModule;
import com.norlemex.estore.injector.modules.HelpModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.help.HelpActivity;
import com.norlemex.estore.module.mine.help.HelpActivity_MembersInjector;
import com.norlemex.estore.module.mine.help.HelpContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpComponent implements HelpComponent {
  /**
   * Set once in initialize and read only while wiring the presenter factory.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<HelpContract.Presenter> providePresenterProvider;

  private MembersInjector<HelpActivity> helpActivityMembersInjector;

  private DaggerHelpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Repository get() {
            // Nothing is cached here: each get() calls the parent again, and a null result throws
            // NullPointerException.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wrapping the factory in DoubleCheck makes the presenter a single instance per component, so
    // repeated inject calls receive the same one.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HelpModule_ProvidePresenterFactory.create(
                builder.helpModule, getRepositoryProvider));

    this.helpActivityMembersInjector =
        HelpActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(HelpActivity activity) {
    helpActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HelpModule helpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required; with neither set, the HelpModule check fires first.
     */
    public HelpComponent build() {
      if (helpModule == null) {
        throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpComponent(this);
    }

    public Builder helpModule(HelpModule helpModule) {
      // Null is rejected at once with NullPointerException, rather than surfacing later in
      // build().
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
