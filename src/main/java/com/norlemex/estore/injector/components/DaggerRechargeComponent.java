/*
 * Injects a RechargeActivity with a presenter built from a RechargeModule and the repository
 * exposed by an ApplicationComponent. Both are required by the Builder; initialize wires
 * repository provider, cached presenter provider and members injector in that order, and each call
 * to inject reuses them.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.RechargeModule;
import com.norlemex.estore.injector.modules.RechargeModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;
import com.norlemex.estore.module.mine.recharge.RechargeActivity_MembersInjector;
import com.norlemex.estore.module.mine.recharge.RechargeContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRechargeComponent implements RechargeComponent {
  /**
   * Asks the application component afresh on each get, so any caching of the repository lies with
   * that component.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<RechargeContract.Presenter> providePresenterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private DaggerRechargeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        // A null from getRepository surfaces as a NullPointerException with this message.
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck keeps the first presenter it gets, making it one per component instance rather
    // than one per injection.
    this.providePresenterProvider =
        DoubleCheck.provider(
            RechargeModule_ProvidePresenterFactory.create(
                builder.rechargeModule, getRepositoryProvider));

    // Needs the presenter provider already assigned, which is why this step comes last.
    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(RechargeActivity activity) {
    rechargeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RechargeModule rechargeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module, then the application component, throwing IllegalStateException for the
     * first one unset.
     */
    public RechargeComponent build() {
      if (rechargeModule == null) {
        throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeComponent(this);
    }

    public Builder rechargeModule(RechargeModule rechargeModule) {
      // Rejects null with NullPointerException; calling it again replaces the earlier module.
      this.rechargeModule = Preconditions.checkNotNull(rechargeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
