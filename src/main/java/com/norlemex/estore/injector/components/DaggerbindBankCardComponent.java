/*
 * Connects a BindBankCardActivity to a BindBankCardContract.Presenter. The Builder stores a
 * bindBankCardModule and an ApplicationComponent, and build() throws unless both are present.
 * initialize then creates, in order, a Repository provider backed by the ApplicationComponent and
 * a presenter provider built from the module and that repository provider. The presenter provider
 * is cached, and a members injector feeds its presenter into each activity passed to inject.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.bindBankCardModule;
import com.norlemex.estore.injector.modules.bindBankCardModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.bindcard.BindBankCardActivity;
import com.norlemex.estore.module.mine.bindcard.BindBankCardActivity_MembersInjector;
import com.norlemex.estore.module.mine.bindcard.BindBankCardContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerbindBankCardComponent implements bindBankCardComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<BindBankCardContract.Presenter> providePresenterProvider;

  private MembersInjector<BindBankCardActivity> bindBankCardActivityMembersInjector;

  private DaggerbindBankCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This provider keeps the ApplicationComponent read from the builder at creation. Each get()
    // requests the Repository anew and fails with NullPointerException and the message below if it
    // is null.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // getRepositoryProvider has to be assigned first, or null would be passed here. DoubleCheck
    // makes the first presenter the only one this component ever hands out.
    this.providePresenterProvider =
        DoubleCheck.provider(
            bindBankCardModule_ProvidePresenterFactory.create(builder.bindBankCardModule, getRepositoryProvider));
    this.bindBankCardActivityMembersInjector =
        BindBankCardActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(BindBankCardActivity activity) {
    bindBankCardActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private bindBankCardModule bindBankCardModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  }

    public bindBankCardComponent build() {
      // A missing module or component is reported here with IllegalStateException naming the
      // class, not later during wiring.
      if (bindBankCardModule == null) {
        throw new IllegalStateException(bindBankCardModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerbindBankCardComponent(this);
    }

    public Builder bindBankCardModule(bindBankCardModule bindBankCardModule) {
      this.bindBankCardModule = Preconditions.checkNotNull(bindBankCardModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
