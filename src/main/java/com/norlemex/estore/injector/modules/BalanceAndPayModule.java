/*
 * Dagger module that keeps one BalanceAndPayActivity and, on request, pairs it with a Repository
 * to make the screen's BalanceAndPayPresenter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayActivity;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayContract;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BalanceAndPayModule {
    /**
     * Fixed at construction; the module must be built with the activity before the component can
     * provide the presenter.
     */
    public final BalanceAndPayActivity view;

    public BalanceAndPayModule(BalanceAndPayActivity view) {

        this.view = view;
    }

    @PerActivity
    @Provides
    public BalanceAndPayContract.Presenter providePresenter(Repository repository) {
        return new BalanceAndPayPresenter(view, repository);
    }
}
