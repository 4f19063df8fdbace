/*
 * Wires a VoucherActivity to a VoucherContract.Presenter. The Builder requires a VoucherModule and
 * an ApplicationComponent, and build() hands the builder to the constructor. The constructor's
 * initialize step links three providers. Repository lookups go to the ApplicationComponent. The
 * presenter is built once from the module and that lookup, then cached. The members injector
 * places the cached presenter into each activity given to inject.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.VoucherModule;
import com.norlemex.estore.injector.modules.VoucherModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.myvoucher.VoucherActivity;
import com.norlemex.estore.module.mine.myvoucher.VoucherActivity_MembersInjector;
import com.norlemex.estore.module.mine.myvoucher.VoucherContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerVoucherComponent implements VoucherComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<VoucherContract.Presenter> providePresenterProvider;

  private MembersInjector<VoucherActivity> voucherActivityMembersInjector;

  private DaggerVoucherComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Holds the ApplicationComponent taken from the builder at construction. Each get() fetches
    // the Repository from it and turns a null result into a NullPointerException with the message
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

    // The order matters: the repository provider above must already exist, since it is passed in
    // here. DoubleCheck makes the presenter a single instance per component, created on first use.
    this.providePresenterProvider =
        DoubleCheck.provider(
            VoucherModule_ProvidePresenterFactory.create(
                builder.voucherModule, getRepositoryProvider));
    // The members injector depends on providePresenterProvider, so it is created last.
    this.voucherActivityMembersInjector =
        VoucherActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(VoucherActivity activity) {
    voucherActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VoucherModule voucherModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public VoucherComponent build() {
      if (voucherModule == null) {
        throw new IllegalStateException(
            VoucherModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoucherComponent(this);
    }

    public Builder voucherModule(VoucherModule voucherModule) {
      this.voucherModule = Preconditions.checkNotNull(voucherModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
