/*
 * Connects PaymentCashActivity to a PaymentCashContract.Presenter. A Builder must receive both a
 * PaymentCashModule and an ApplicationComponent; the private constructor then runs initialize,
 * which turns the application component's repository into a lazily read provider, wraps the
 * module's presenter factory in a once-only cache and builds the activity's members injector from
 * it, and inject applies that injector.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.PaymentCashModule;
import com.norlemex.estore.injector.modules.PaymentCashModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashActivity;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashActivity_MembersInjector;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances are only made through builder().build(), since the constructor is private.
 */
public final class DaggerPaymentCashComponent implements PaymentCashComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<PaymentCashContract.Presenter> providePresenterProvider;

  private MembersInjector<PaymentCashActivity> paymentCashActivityMembersInjector;

  private DaggerPaymentCashComponent(Builder builder) {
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
        // Evaluated on every get; a null repository throws NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter factory receives the module as set on the builder at this moment, plus the
    // repository provider.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PaymentCashModule_ProvidePresenterFactory.create(
                builder.paymentCashModule, getRepositoryProvider));

    this.paymentCashActivityMembersInjector =
        PaymentCashActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PaymentCashActivity activity) {
    paymentCashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PaymentCashModule paymentCashModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException when either dependency was never set; the setters cannot
     * leave a null, as they reject it.
     */
    public PaymentCashComponent build() {
      if (paymentCashModule == null) {
        throw new IllegalStateException(PaymentCashModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentCashComponent(this);
    }

    public Builder paymentCashModule(PaymentCashModule paymentCashModule) {
      this.paymentCashModule = Preconditions.checkNotNull(paymentCashModule);
      return this;
    }

    /**
     * Returns the same builder so calls can be chained before build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
