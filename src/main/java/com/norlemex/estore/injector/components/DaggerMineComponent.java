/*
 * Builds the object graph that injects a MineFragment. A Builder collects a MineModule and an
 * ApplicationComponent, and build() checks that both were set. initialize then wires three
 * providers in a chain: Repository requests go to the application component, the module's
 * presenter factory is wrapped so that it runs at most once per component, and the members
 * injector hands that presenter to each fragment passed to inject.
 */
package com.norlemex.estore.injector.components;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.modules.MineModule;
import com.norlemex.estore.injector.modules.MineModule_ProvidePresenterFactory;
import com.norlemex.estore.module.fragment.mine.MineContract;
import com.norlemex.estore.module.fragment.mine.MineFragment;
import com.norlemex.estore.module.fragment.mine.MineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  /**
   * Forwards to the application component on every get() and keeps no Repository of its own.
   */
  private Provider<Repository> getRepositoryProvider;

  private Provider<MineContract.Presenter> providePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each assignment passes in the field set just before it, so moving a line
   * up would hand a null provider to the next factory. Both builder fields are read once, here, so
   * changing the builder after build() has no effect on this component.
   */
  private void initialize(final Builder builder) {

    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            // Throws NullPointerException with this message if the application component returns
            // null, so a null Repository never reaches the presenter factory.
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePresenterProvider =
        DoubleCheck.provider(
            MineModule_ProvidePresenterFactory.create(
                builder.mineModule, getRepositoryProvider));

    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineModule mineModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
