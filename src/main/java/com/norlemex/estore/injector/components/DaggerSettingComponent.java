/*
 * Creates the graph for one SettingActivity. The Builder gathers a SettingModule and the
 * ApplicationComponent, and initialize links them into one presenter provider that the members
 * injector uses. The presenter is built from the module with a Repository drawn from the
 * application component, and it is cached, so every inject on one component sees the same
 * instance.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SettingModule;
import com.norlemex.estore.injector.modules.SettingModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.setting.SettingContract;
import com.norlemex.estore.module.mine.setting.SettingActivity;
import com.norlemex.estore.module.mine.setting.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<SettingContract.Presenter> providePresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Copied from the builder when initialize runs, so this provider keeps the application
          // component it was built with.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // Each call asks the application component again; caching happens only in the
            // presenter provider below.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePresenterProvider =
        DoubleCheck.provider(
            SettingModule_ProvidePresenterFactory.create(
                builder.settingModule, getRepositoryProvider));

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Calling inject again on this component, for example with a recreated activity, reuses the
    // cached presenter instead of making a new one.
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Use the call order builder(), both setters in any order, then build(). Skipping either
     * setter throws IllegalStateException here.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
