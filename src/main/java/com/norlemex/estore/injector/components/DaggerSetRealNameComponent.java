/*
 * Gives a SetRealNameActivity the SetRealNameContract presenter produced by SetRealNameModule,
 * which draws its Repository from an ApplicationComponent. The caller sets both through the
 * Builder, and build() checks that neither is absent. The constructor then links the repository
 * lookup, a once-only presenter provider and the members injector, in that order, and inject only
 * delegates to the injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SetRealNameModule;
import com.norlemex.estore.injector.modules.SetRealNameModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.setrealname.SetRealNameActivity;
import com.norlemex.estore.module.mine.setrealname.SetRealNameActivity_MembersInjector;
import com.norlemex.estore.module.mine.setrealname.SetRealNameContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSetRealNameComponent implements SetRealNameComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * Backed by DoubleCheck, so the presenter is created lazily and only once for this component
   * instance.
   */
  private Provider<SetRealNameContract.Presenter> providePresenterProvider;
  private MembersInjector<SetRealNameActivity> setRealNameActivityMembersInjector;

  private DaggerSetRealNameComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This has to come first, since the presenter factory two statements later is given this
    // provider.
    this.getRepositoryProvider = new Factory<Repository>() {
      // This is read from the builder at construction, which is why the builder must be complete
      // before the constructor runs.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        // A null repository throws a NullPointerException carrying this message, so it cannot
        // silently become the presenter's dependency.
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.providePresenterProvider =
            DoubleCheck.provider(
                    SetRealNameModule_ProvidePresenterFactory.create(
                            builder.setRealNameModule, getRepositoryProvider));
    this.setRealNameActivityMembersInjector =
            SetRealNameActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SetRealNameActivity activity) {
    // Repeated inject calls on one component share the cached presenter, while separate components
    // each build their own.
    setRealNameActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SetRealNameModule setRealNameModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * If setRealNameModule was never called, this throws an IllegalStateException naming
     * SetRealNameModule, even when the application component is also missing.
     */
    public SetRealNameComponent build() {
      if (setRealNameModule == null) {
        throw new IllegalStateException(
                SetRealNameModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
                ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetRealNameComponent(this);
    }

    public Builder setRealNameModule(SetRealNameModule setRealNameModule) {
      this.setRealNameModule = Preconditions.checkNotNull(setRealNameModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
