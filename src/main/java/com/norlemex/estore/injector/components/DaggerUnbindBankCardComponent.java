/*
 * Builds the graph that injects an UnbindBankCardActivity with an
 * UnbindBankCardContract.Presenter. The Builder collects an UnbindBankCardModule and an
 * ApplicationComponent, and build() refuses to proceed unless both are set. initialize then chains
 * the providers. A Repository provider backed by the ApplicationComponent feeds the module's
 * presenter factory. That factory is wrapped so it produces at most one presenter per component,
 * and the members injector reads from it.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.UnbindBankCardModule;
import com.norlemex.estore.injector.modules.UnbindBankCardModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardActivity;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardActivity_MembersInjector;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerUnbindBankCardComponent implements UnbindBankCardComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<UnbindBankCardContract.Presenter> providePresenterProvider;

  private MembersInjector<UnbindBankCardActivity> unbindBankCardActivityMembersInjector;

  private DaggerUnbindBankCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The component reference is captured when this anonymous provider is built. Every get() calls
    // getRepository() afresh, and a null result fails with NullPointerException carrying the
    // message below.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // getRepositoryProvider is already assigned at this point, which this step needs. With
    // DoubleCheck, only the first get() runs the module factory. Later calls, including a second
    // inject on this component, return that same presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            UnbindBankCardModule_ProvidePresenterFactory.create(builder.unbindBankCardModule, getRepositoryProvider));
    this.unbindBankCardActivityMembersInjector =
        UnbindBankCardActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(UnbindBankCardActivity activity) {
    unbindBankCardActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UnbindBankCardModule unbindBankCardModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  }

    public UnbindBankCardComponent build() {
      // A missing dependency fails here with IllegalStateException naming its class, before
      // initialize could read a null field.
      if (unbindBankCardModule == null) {
        throw new IllegalStateException(UnbindBankCardModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnbindBankCardComponent(this);
    }

    public Builder unbindBankCardModule(UnbindBankCardModule unbindBankCardModule) {
      this.unbindBankCardModule = Preconditions.checkNotNull(unbindBankCardModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
