/*
 * Connects MyFundActivity to a presenter created by MyFundModule. The Builder gathers the module
 * and the ApplicationComponent, and build() enforces that both exist. The constructor then calls
 * initialize to link the providers: the parent's repository feeds the module's presenter factory,
 * and DoubleCheck caches the presenter. inject passes each activity to a members injector that
 * draws on that cache.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.MyFundModule;
import com.norlemex.estore.injector.modules.MyFundModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.myfund.MyFundActivity;
import com.norlemex.estore.module.mine.myfund.MyFundActivity_MembersInjector;
import com.norlemex.estore.module.mine.myfund.MyFundContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyFundComponent implements MyFundComponent {
  /**
   * Holds an adapter that turns the parent component's getRepository() into a Provider the
   * module's factory can take.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<MyFundContract.Presenter> providePresenterProvider;

  private MembersInjector<MyFundActivity> myFundActivityMembersInjector;

  private DaggerMyFundComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The only caller is the constructor, so each provider is assigned exactly once and never
   * replaced.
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

    // Two components built from separate builders each hold their own DoubleCheck, and therefore
    // their own presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MyFundModule_ProvidePresenterFactory.create(
                builder.myFundModule, getRepositoryProvider));

    this.myFundActivityMembersInjector =
        MyFundActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(MyFundActivity activity) {
    myFundActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyFundModule myFundModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException rather than building a component with a null module or parent.
     */
    public MyFundComponent build() {
      if (myFundModule == null) {
        throw new IllegalStateException(MyFundModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFundComponent(this);
    }

    public Builder myFundModule(MyFundModule myFundModule) {
      this.myFundModule = Preconditions.checkNotNull(myFundModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
