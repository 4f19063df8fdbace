/*
 * Produces the dependencies for MyBankCardActivity. Use follows a fixed order: builder(), then
 * both setters, then build(), then inject for each activity. Inside, the repository provider
 * forwards to the ApplicationComponent, and the module's presenter factory consumes that provider.
 * DoubleCheck keeps one presenter per component, and the members injector assigns it into the
 * activity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.MyBankCardModule;
import com.norlemex.estore.injector.modules.MyBankCardModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardActivity;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardActivity_MembersInjector;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyBankCardComponent implements MyBankCardComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<MyBankCardContract.Presenter> providePresenterProvider;

  /**
   * Created last in initialize because it depends on providePresenterProvider.
   */
  private MembersInjector<MyBankCardActivity> myBankCardActivityMembersInjector;

  /**
   * Reachable only from Builder.build(), which has already confirmed that both inputs are
   * non-null.
   */
  private DaggerMyBankCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Copies the parent component out of the builder when initialize runs, and from then on
          // this factory reads only its own field.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoizing means the module's presenter factory runs at most once per component, however many
    // activities are injected.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MyBankCardModule_ProvidePresenterFactory.create(
                builder.myBankCardModule, getRepositoryProvider));

    this.myBankCardActivityMembersInjector =
        MyBankCardActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(MyBankCardActivity activity) {
    myBankCardActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyBankCardModule myBankCardModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MyBankCardComponent build() {
      // Example: calling build() on a fresh builder throws IllegalStateException naming
      // com.norlemex.estore.injector.modules.MyBankCardModule.
      if (myBankCardModule == null) {
        throw new IllegalStateException(
            MyBankCardModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBankCardComponent(this);
    }

    public Builder myBankCardModule(MyBankCardModule myBankCardModule) {
      // Because null is rejected here, build() can only be reporting a setter that was never
      // called.
      this.myBankCardModule = Preconditions.checkNotNull(myBankCardModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
