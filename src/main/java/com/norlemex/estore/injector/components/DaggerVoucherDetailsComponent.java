/*
 * Provides a VoucherDetailsActivity with a VoucherDetailsContract.Presenter. The Builder gathers a
 * VoucherDetailsModule and an ApplicationComponent, and build() throws unless both were supplied.
 * initialize runs in dependency order. First comes a Repository provider that defers to the
 * ApplicationComponent. Next is a cached presenter provider built from the module and that
 * repository provider. Last is the members injector that inject uses to fill the activity.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.VoucherDetailsModule;
import com.norlemex.estore.injector.modules.VoucherDetailsModule_ProvidePresenterFactory;
import com.norlemex.estore.module.home.voucher.VoucherDetailsActivity;
import com.norlemex.estore.module.home.voucher.VoucherDetailsActivity_MembersInjector;
import com.norlemex.estore.module.home.voucher.VoucherDetailsContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerVoucherDetailsComponent implements VoucherDetailsComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<VoucherDetailsContract.Presenter> providePresenterProvider;

  private MembersInjector<VoucherDetailsActivity> voucherDetailsActivityMembersInjector;

  private DaggerVoucherDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The ApplicationComponent is fixed when this provider is created. get() is asked for the
    // Repository on each call, with a null result raising NullPointerException and the message
    // below.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // getRepositoryProvider must already be set here. Because of DoubleCheck, the module factory
    // runs only on the first request. Every later request, such as a second inject on this
    // component, gets that first presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            VoucherDetailsModule_ProvidePresenterFactory.create(builder.voucherDetailsModule, getRepositoryProvider));
    this.voucherDetailsActivityMembersInjector =
        VoucherDetailsActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(VoucherDetailsActivity activity) {
    voucherDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VoucherDetailsModule voucherDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  }

    public VoucherDetailsComponent build() {
      if (voucherDetailsModule == null) {
        throw new IllegalStateException(VoucherDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoucherDetailsComponent(this);
    }

    public Builder voucherDetailsModule(VoucherDetailsModule voucherDetailsModule) {
      // Null fails immediately with NullPointerException. A second call replaces the module stored
      // by the first.
      this.voucherDetailsModule = Preconditions.checkNotNull(voucherDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
