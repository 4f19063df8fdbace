/*
 * Provides the cash payment screen's presenter, pairing the activity fixed in this module with a
 * Repository resolved by the graph.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashContract;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashActivity;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PaymentCashModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final PaymentCashActivity view;

    public PaymentCashModule(PaymentCashActivity view) {
        this.view = view;
    }

    /**
     * With the activity scope, a component bearing the same scope keeps the first presenter, so
     * this method normally runs once per component.
     */
    @PerActivity
    @Provides
    public PaymentCashContract.Presenter providePresenter(Repository repository) {
        return new PaymentCashPresenter(view, repository);
    }
}
