/*
 * Gives a DiscountFragment its presenter. The Builder must receive a DiscountModule and an
 * ApplicationComponent before build(), which otherwise throws. initialize builds a repository
 * provider over the application component and passes it to the module's presenter factory, wrapped
 * in DoubleCheck. That provider goes to the fragment's members injector, and fragments injected
 * through one component get the same presenter.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.DiscountModule;
import com.norlemex.estore.injector.modules.DiscountModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.discount.DiscountContract;
import com.norlemex.estore.module.fragment.discount.DiscountFragment;
import com.norlemex.estore.module.fragment.discount.DiscountFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiscountComponent implements DiscountComponent {
  private Provider<Repository> getRepositoryProvider;

  private Provider<DiscountContract.Presenter> providePresenterProvider;

  private MembersInjector<DiscountFragment> discountFragmentMembersInjector;

  private DaggerDiscountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field depends on the previous one, so the three assignments cannot be reordered without
   * passing null into a create call.
   */
  private void initialize(final Builder builder) {
    this.getRepositoryProvider =
        new Factory<Repository>() {
          // Holds the application component as it was when initialize ran, independent of later
          // builder changes.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // There is no caching here: every get() calls getRepository(), and null becomes a
            // NullPointerException.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePresenterProvider =
        DoubleCheck.provider(
            DiscountModule_ProvidePresenterFactory.create(
                builder.discountModule, getRepositoryProvider));

    this.discountFragmentMembersInjector =
        DiscountFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(DiscountFragment discountFragment) {
    discountFragmentMembersInjector.injectMembers(discountFragment);
  }

  public static final class Builder {
    private DiscountModule discountModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * With both values missing, only the module's name appears, since it is checked first.
     */
    public DiscountComponent build() {
      if (discountModule == null) {
        throw new IllegalStateException(
            DiscountModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscountComponent(this);
    }

    public Builder discountModule(DiscountModule discountModule) {
      // Null fails immediately instead of surfacing as an IllegalStateException in build().
      this.discountModule = Preconditions.checkNotNull(discountModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
