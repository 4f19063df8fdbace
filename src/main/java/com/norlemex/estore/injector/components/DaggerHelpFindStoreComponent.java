/*
 * Supplies HelpFindStoreActivity with its presenter. Construction runs builder(), then
 * helpFindStoreModule(...) and applicationComponent(...) in any order, then build(), which refuses
 * to finish unless both are present. initialize then links three things: a repository provider
 * backed by the parent component, a memoized presenter provider created from the module, and a
 * members injector that uses it. inject simply delegates to that injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.HelpFindStoreModule;
import com.norlemex.estore.injector.modules.HelpFindStoreModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreActivity;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreActivity_MembersInjector;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpFindStoreComponent implements HelpFindStoreComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<HelpFindStoreContract.Presenter> providePresenterProvider;

  private MembersInjector<HelpFindStoreActivity> helpFindStoreActivityMembersInjector;

  private DaggerHelpFindStoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder is read only during this call: the module reference goes straight to the presenter
   * factory, and the parent component is captured by the anonymous factory.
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

    // DoubleCheck.provider returns a provider that builds the presenter at most once per
    // component, and it locks so that concurrent first calls still see one instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HelpFindStoreModule_ProvidePresenterFactory.create(
                builder.helpFindStoreModule, getRepositoryProvider));

    this.helpFindStoreActivityMembersInjector =
        HelpFindStoreActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(HelpFindStoreActivity activity) {
    helpFindStoreActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HelpFindStoreModule helpFindStoreModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: a builder given only helpFindStoreModule fails the second check with
     * "com.norlemex.estore.injector.components.ApplicationComponent must be set".
     */
    public HelpFindStoreComponent build() {
      if (helpFindStoreModule == null) {
        throw new IllegalStateException(
            HelpFindStoreModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpFindStoreComponent(this);
    }

    public Builder helpFindStoreModule(HelpFindStoreModule helpFindStoreModule) {
      this.helpFindStoreModule = Preconditions.checkNotNull(helpFindStoreModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
