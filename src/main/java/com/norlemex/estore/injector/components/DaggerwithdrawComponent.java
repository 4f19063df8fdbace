/*
 * Wires a withdrawActivity to a withdrawContract.Presenter. The Builder needs a withdrawModule and
 * an ApplicationComponent, and build() throws IllegalStateException for a missing one. initialize
 * sets up a Repository provider that calls the ApplicationComponent. It then adds a presenter
 * provider created from the module and that repository provider, cached so it yields one
 * presenter. The members injector that inject uses reads from that cached provider.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.withdrawModule;
import com.norlemex.estore.injector.modules.withdrawModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.withdraw.withdrawActivity;
import com.norlemex.estore.module.mine.withdraw.withdrawActivity_MembersInjector;
import com.norlemex.estore.module.mine.withdraw.withdrawContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerwithdrawComponent implements withdrawComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<withdrawContract.Presenter> providePresenterProvider;

  private MembersInjector<withdrawActivity> withdrawActivityMembersInjector;

  private DaggerwithdrawComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The component is taken from the builder when this provider is built. Each get() fetches the
    // Repository again and converts a null result into NullPointerException with the message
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

    // This depends on the repository provider above already being set. DoubleCheck caches the
    // first presenter, so repeated inject calls on one component share it.
    this.providePresenterProvider =
        DoubleCheck.provider(
            withdrawModule_ProvidePresenterFactory.create(builder.withdrawModule, getRepositoryProvider));
    this.withdrawActivityMembersInjector =
        withdrawActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(withdrawActivity activity) {
    withdrawActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private withdrawModule withdrawModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  }

    public withdrawComponent build() {
      if (withdrawModule == null) {
        throw new IllegalStateException(withdrawModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerwithdrawComponent(this);
    }

    public Builder withdrawModule(withdrawModule withdrawModule) {
      // Null fails at once with NullPointerException, and a later call replaces the stored module.
      this.withdrawModule = Preconditions.checkNotNull(withdrawModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
