/*
 * Builds the dependencies for the help center screen and fills a HelpCenterActivity's injected
 * fields. Callers get a Builder through builder(), supply both a HelpCenterModule and an
 * ApplicationComponent, then call build(). The constructor runs initialize once, which wires three
 * providers in dependency order. The repository comes from the parent ApplicationComponent and
 * feeds the module's presenter factory, and the single presenter that results is handed to each
 * activity passed to inject.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.HelpCenterModule;
import com.norlemex.estore.injector.modules.HelpCenterModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterActivity;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterActivity_MembersInjector;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpCenterComponent implements HelpCenterComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<HelpCenterContract.Presenter> providePresenterProvider;

  private MembersInjector<HelpCenterActivity> helpCenterActivityMembersInjector;

  private DaggerHelpCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each assignment reads the field set just before it; moving the presenter
   * line above the repository line would pass a null provider into the factory.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first presenter it builds, so two activities injected through the same
    // component instance share one presenter, while a new component yields a new one.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HelpCenterModule_ProvidePresenterFactory.create(
                builder.helpCenterModule, getRepositoryProvider));

    this.helpCenterActivityMembersInjector =
        HelpCenterActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(HelpCenterActivity activity) {
    helpCenterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HelpCenterModule helpCenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() with no module set fails here with
     * "com.norlemex.estore.injector.modules.HelpCenterModule must be set", because the module is
     * checked before the parent component.
     */
    public HelpCenterComponent build() {
      if (helpCenterModule == null) {
        throw new IllegalStateException(
            HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      // Passing null throws NullPointerException at once, so a field is null at build() only if
      // its setter was never called.
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
