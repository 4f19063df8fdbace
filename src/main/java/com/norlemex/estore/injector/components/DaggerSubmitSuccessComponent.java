/*
 * Gives a SubmitSuccessFragment its SubmitSuccessContract presenter. The presenter is built by
 * SubmitSuccessModule using the Repository from an ApplicationComponent. The Builder requires both
 * before build(). initialize chains the providers in dependency order: repository lookup, then
 * cached presenter, then members injector, which inject calls for each fragment.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.SubmitSuccessModule;
import com.norlemex.estore.injector.modules.SubmitSuccessModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessContract;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessFragment;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubmitSuccessComponent implements SubmitSuccessComponent {
  private Provider<Repository> getRepositoryProvider;
  /**
   * Memoized with DoubleCheck: the presenter is created on the first get and reused for the life
   * of this component.
   */
  private Provider<SubmitSuccessContract.Presenter> providePresenterProvider;
  private MembersInjector<SubmitSuccessFragment> submitSuccessFragmentMembersInjector;

  private DaggerSubmitSuccessComponent(Builder builder) {  initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This has to come before the presenter provider, whose factory is given this field and would
    // otherwise receive null.
    this.getRepositoryProvider = new Factory<Repository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        // Turns a null from getRepository into a NullPointerException with this message, rather
        // than a failure later in the presenter.
        return Preconditions.checkNotNull(
                applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.providePresenterProvider =
            DoubleCheck.provider(
                    SubmitSuccessModule_ProvidePresenterFactory.create(
                            builder.submitSuccessModule, getRepositoryProvider));
    // This is created last because it takes the presenter provider, which must already exist.
    this.submitSuccessFragmentMembersInjector =
            SubmitSuccessFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SubmitSuccessFragment fragment) {
    submitSuccessFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SubmitSuccessModule submitSuccessModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, a builder with neither input throws for SubmitSuccessModule first, because that
     * check comes before the application component check.
     */
    public SubmitSuccessComponent build() {
      if (submitSuccessModule == null) {
        throw new IllegalStateException(
                SubmitSuccessModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
                ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubmitSuccessComponent(this);
    }

    public Builder submitSuccessModule(SubmitSuccessModule submitSuccessModule) {
      // A null module throws a NullPointerException at once, so build() reports only a module that
      // was never set.
      this.submitSuccessModule = Preconditions.checkNotNull(submitSuccessModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
