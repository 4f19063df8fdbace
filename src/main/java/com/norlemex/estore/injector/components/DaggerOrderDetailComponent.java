/*
 * Builds the object graph for OrderDetailActivity: the Builder requires an OrderDetailModule and
 * an ApplicationComponent, initialize links a repository source, a presenter made once per
 * component and an injector, and inject feeds an activity through them. Nothing is asked of the
 * application component until the presenter is first requested.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.OrderDetailModule;
import com.norlemex.estore.injector.modules.OrderDetailModule_ProvidePresenterFactory;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailActivity;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailActivity_MembersInjector;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Not cached: each get asks the application component for the repository again.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<OrderDetailContract.Presenter> providePresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getRepositoryProvider = new Factory<Repository>() {
      // Read from the builder when this provider is made, so setting another application component
      // on the builder afterwards does not affect this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Memoized by DoubleCheck, so the presenter factory runs at most once and all activities
    // injected here share one presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvidePresenterFactory.create(
                builder.orderDetailModule, getRepositoryProvider));

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    // Delegates to the injector built in initialize, which draws its presenter from the memoized
    // provider.
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, the module before the
     * application component.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
