/*
 * Supplies the order detail presenter for injection; the activity comes from the constructor and
 * the Repository from the graph, combined only when providePresenter runs.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailContract;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailActivity;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailModule {
    /**
     * Activity given to the presenter; fixed when the module is constructed.
     */
    public final OrderDetailActivity view;

    public OrderDetailModule(OrderDetailActivity view) {
        this.view = view;
    }

    /**
     * Scoped per activity, so a component carrying that scope keeps one presenter rather than
     * rebuilding it.
     */
    @PerActivity
    @Provides
    public OrderDetailContract.Presenter providePresenter(Repository repository) {
        return new OrderDetailPresenter(view, repository);
    }
}
