/*
 * Implements BalanceAndPayComponent by creating, once per instance, a repository provider backed
 * by the parent ApplicationComponent. A presenter provider built from BalanceAndPayModule and that
 * repository provider is memoized, and a members injector uses it. Obtain a Builder via builder(),
 * supply the module and the parent component, then build(). inject simply delegates to the
 * prepared injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.BalanceAndPayModule;
import com.norlemex.estore.injector.modules.BalanceAndPayModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayActivity;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayActivity_MembersInjector;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBalanceAndPayComponent implements BalanceAndPayComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * Memoized through DoubleCheck, so the presenter is created on first use and then shared by
   * every activity this component injects.
   */
  private Provider<BalanceAndPayContract.Presenter> providePresenterProvider;
  private MembersInjector<BalanceAndPayActivity> balanceAndPayActivityMembersInjector;

  private DaggerBalanceAndPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Delegates to the parent component on every get, without caching, and throws
    // NullPointerException if the parent yields null.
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

    // Placed after the repository provider so that the factory receives a non-null provider, not
    // an unassigned field.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BalanceAndPayModule_ProvidePresenterFactory.create(
                builder.balanceAndPayModule, getRepositoryProvider));

    // Built last because it needs the finished presenter provider.
    this.balanceAndPayActivityMembersInjector =
        BalanceAndPayActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(BalanceAndPayActivity activity) {
    balanceAndPayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BalanceAndPayModule balanceAndPayModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing module or parent component is reported here as IllegalStateException, before any
     * providers are wired.
     */
    public BalanceAndPayComponent build() {
      if (balanceAndPayModule == null) {
        throw new IllegalStateException(BalanceAndPayModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBalanceAndPayComponent(this);
    }

    public Builder balanceAndPayModule(BalanceAndPayModule balanceAndPayModule) {
      // Rejects null with NullPointerException, so a stored value is never null.
      this.balanceAndPayModule = Preconditions.checkNotNull(balanceAndPayModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
