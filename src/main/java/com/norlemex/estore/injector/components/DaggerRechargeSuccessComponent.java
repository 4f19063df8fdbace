/*
 * Gives RechargeSuccessActivity its presenter. The Builder gathers a RechargeSuccessModule and an
 * ApplicationComponent and refuses to build without either; initialize turns these into a
 * repository provider, a presenter provider that builds once, and a members injector, which inject
 * then applies. The repository is pulled from the application component lazily, when the presenter
 * is first created.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.RechargeSuccessModule;
import com.norlemex.estore.injector.modules.RechargeSuccessModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessActivity;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessActivity_MembersInjector;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRechargeSuccessComponent implements RechargeSuccessComponent {
  /**
   * A plain factory: every get repeats the call to the application component.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<RechargeSuccessContract.Presenter> providePresenterProvider;

  private MembersInjector<RechargeSuccessActivity> rechargeSuccessActivityMembersInjector;

  private DaggerRechargeSuccessComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider = new Factory<Repository>() {
      // Copied from the builder when initialize runs, so later changes to the builder do not reach
      // this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The first get creates the presenter through the module's factory; DoubleCheck returns that
    // same object afterwards, even across threads.
    this.providePresenterProvider =
        DoubleCheck.provider(
            RechargeSuccessModule_ProvidePresenterFactory.create(
                builder.rechargeSuccessModule, getRepositoryProvider));

    this.rechargeSuccessActivityMembersInjector =
        RechargeSuccessActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(RechargeSuccessActivity activity) {
    // Every activity injected through this component shares the one cached presenter.
    rechargeSuccessActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RechargeSuccessModule rechargeSuccessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RechargeSuccessComponent build() {
      // Checked before the application component, so with both missing only the module is named in
      // the exception.
      if (rechargeSuccessModule == null) {
        throw new IllegalStateException(
            RechargeSuccessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRechargeSuccessComponent(this);
    }

    public Builder rechargeSuccessModule(RechargeSuccessModule rechargeSuccessModule) {
      this.rechargeSuccessModule = Preconditions.checkNotNull(rechargeSuccessModule);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
