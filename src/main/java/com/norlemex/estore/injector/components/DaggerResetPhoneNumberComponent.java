/*
 * Supplies the reset-phone-number activity with its presenter. A ResetPhoneNumberModule and an
 * ApplicationComponent must both reach the Builder before build(). The constructor then wires the
 * application component's repository into the module's presenter factory, and that factory into
 * the members injector used by inject().
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.ResetPhoneNumberModule;
import com.norlemex.estore.injector.modules.ResetPhoneNumberModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberActivity;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberActivity_MembersInjector;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResetPhoneNumberComponent implements ResetPhoneNumberComponent {
  private Provider<Repository> getRepositoryProvider;

  /**
   * Single-instance per component: DoubleCheck runs the module's factory on the first get() only
   * and returns the stored presenter afterwards.
   */
  private Provider<ResetPhoneNumberContract.Presenter> providePresenterProvider;

  private MembersInjector<ResetPhoneNumberActivity> resetPhoneNumberActivityMembersInjector;

  private DaggerResetPhoneNumberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must exist before the presenter factory is created, since that factory is handed this
    // provider. A null repository from the application component is turned into a
    // NullPointerException here.
    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Read from the builder at construction time; the builder is not consulted again.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePresenterProvider =
        DoubleCheck.provider(
            ResetPhoneNumberModule_ProvidePresenterFactory.create(
                builder.resetPhoneNumberModule, getRepositoryProvider));

    // Receives the cached presenter provider, so every injection from this component sees one
    // presenter.
    this.resetPhoneNumberActivityMembersInjector =
        ResetPhoneNumberActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ResetPhoneNumberActivity resetPhoneNumberActivity) {
    // Sets the activity's injected members; the activity must be passed in before it uses its
    // presenter.
    resetPhoneNumberActivityMembersInjector.injectMembers(resetPhoneNumberActivity);
  }

  public static final class Builder {
    private ResetPhoneNumberModule resetPhoneNumberModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first unset dependency, checking the module before
     * the application component.
     */
    public ResetPhoneNumberComponent build() {
      if (resetPhoneNumberModule == null) {
        throw new IllegalStateException(ResetPhoneNumberModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPhoneNumberComponent(this);
    }

    public Builder resetPhoneNumberModule(ResetPhoneNumberModule resetPhoneNumberModule) {
      this.resetPhoneNumberModule = Preconditions.checkNotNull(resetPhoneNumberModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately, so a stored value is never null when build() checks it.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
