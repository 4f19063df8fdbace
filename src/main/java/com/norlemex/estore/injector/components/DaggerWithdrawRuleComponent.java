/*
 * Gives a WithdrawRuleActivity its WithdrawRuleContract.Presenter through a chain of providers.
 * The Builder requires a WithdrawRuleModule and an ApplicationComponent, and build() fails fast if
 * either is absent. initialize creates a Repository provider that delegates to the
 * ApplicationComponent. It then builds a cached presenter provider from the module and that
 * repository provider, and finally the members injector that inject calls.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.WithdrawRuleModule;
import com.norlemex.estore.injector.modules.WithdrawRuleModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity_MembersInjector;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerWithdrawRuleComponent implements WithdrawRuleComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<WithdrawRuleContract.Presenter> providePresenterProvider;

  private MembersInjector<WithdrawRuleActivity> withdrawRuleActivityMembersInjector;

  private DaggerWithdrawRuleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The ApplicationComponent is captured from the builder at construction. Each get() queries it
    // for the Repository, and a null return fails with NullPointerException and the message below.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // This must follow the repository provider's assignment, since that provider is handed over
    // here. DoubleCheck runs the module factory once and returns the same presenter for every
    // later request on this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            WithdrawRuleModule_ProvidePresenterFactory.create(builder.withdrawRuleModule, getRepositoryProvider));
    this.withdrawRuleActivityMembersInjector =
        WithdrawRuleActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(WithdrawRuleActivity activity) {
    withdrawRuleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawRuleModule withdrawRuleModule;

    private ApplicationComponent applicationComponent;
    private Builder() {  }

    public WithdrawRuleComponent build() {
      if (withdrawRuleModule == null) {
        throw new IllegalStateException(WithdrawRuleModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawRuleComponent(this);
    }

    public Builder withdrawRuleModule(WithdrawRuleModule withdrawRuleModule) {
      // Null is rejected immediately with NullPointerException. A repeated call overwrites the
      // earlier module.
      this.withdrawRuleModule = Preconditions.checkNotNull(withdrawRuleModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
