/*
 * Implements AliPayComponent by building its providers once in the constructor. A repository
 * provider delegates to the parent ApplicationComponent, the presenter provider wraps
 * AliPayModule's factory in a cache, and the members injector draws from that cache. A Builder
 * from builder() must receive both the module and the parent component before build() returns an
 * instance.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.AliPayModule;
import com.norlemex.estore.injector.modules.AliPayModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.alipay.AliPayActivity;
import com.norlemex.estore.module.mine.alipay.AliPayActivity_MembersInjector;
import com.norlemex.estore.module.mine.alipay.AliPayContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAliPayComponent implements AliPayComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * DoubleCheck caches the first presenter, so two activities injected by one component instance
   * receive the same presenter object.
   */
  private Provider<AliPayContract.Presenter> providePresenterProvider;
  private MembersInjector<AliPayActivity> aliPayActivityMembersInjector;

  private DaggerAliPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Forwards each request to the parent component's getRepository, failing with
    // NullPointerException when that returns null.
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

    // The order of assignments matters: getRepositoryProvider must already be set here, or the
    // presenter factory would capture null.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AliPayModule_ProvidePresenterFactory.create(
                builder.aliPayModule, getRepositoryProvider));

    this.aliPayActivityMembersInjector =
        AliPayActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(AliPayActivity activity) {
    aliPayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AliPayModule aliPayModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both fields are mandatory; an unset one raises IllegalStateException with that class's
     * canonical name.
     */
    public AliPayComponent build() {
      if (aliPayModule == null) {
        throw new IllegalStateException(AliPayModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAliPayComponent(this);
    }

    public Builder aliPayModule(AliPayModule aliPayModule) {
      // Null fails immediately with NullPointerException instead of being stored.
      this.aliPayModule = Preconditions.checkNotNull(aliPayModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
