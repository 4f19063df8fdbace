/*
 * Builds the object graph that gives a SubmitWithdrawActivity its
 * SubmitWithdrawContract.Presenter. The Builder must get both a SubmitWithdrawModule and an
 * ApplicationComponent before build() succeeds. The constructor then wires three providers in a
 * fixed order. The Repository comes from the ApplicationComponent. The presenter is made from the
 * module plus that repository provider and then cached. A members injector hands the cached
 * presenter to every activity passed to inject.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SubmitWithdrawModule;
import com.norlemex.estore.injector.modules.SubmitWithdrawModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawActivity;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawActivity_MembersInjector;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerSubmitWithdrawComponent implements SubmitWithdrawComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<SubmitWithdrawContract.Presenter> providePresenterProvider;

  private MembersInjector<SubmitWithdrawActivity> submitWithdrawActivityMembersInjector;

  private DaggerSubmitWithdrawComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The ApplicationComponent is read from the builder once, when this provider is created, so
    // later changes to the builder do not reach it. Each get() asks the component for the
    // Repository again and throws NullPointerException with the message below if it returns null.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // This must run after getRepositoryProvider is assigned, because the field's current value is
    // passed here and would otherwise be null. DoubleCheck keeps the first presenter it makes, so
    // two activities injected through one component receive the same presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SubmitWithdrawModule_ProvidePresenterFactory.create(builder.submitWithdrawModule, getRepositoryProvider));
    this.submitWithdrawActivityMembersInjector =
        SubmitWithdrawActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SubmitWithdrawActivity activity) {
    submitWithdrawActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubmitWithdrawModule submitWithdrawModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  }

    public SubmitWithdrawComponent build() {
      if (submitWithdrawModule == null) {
        throw new IllegalStateException(SubmitWithdrawModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubmitWithdrawComponent(this);
    }

    public Builder submitWithdrawModule(SubmitWithdrawModule submitWithdrawModule) {
      // Null is rejected at once with NullPointerException. Calling this setter twice keeps only
      // the last module.
      this.submitWithdrawModule = Preconditions.checkNotNull(submitWithdrawModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
