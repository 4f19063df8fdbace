/*
 * Dagger module that stores the DiscountCouponActivity and constructs a DiscountCouponPresenter
 * from it together with a Repository from the component.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.mine.discount.DiscountCouponActivity;
import com.norlemex.estore.module.mine.discount.DiscountCouponContract;
import com.norlemex.estore.module.mine.discount.DiscountCouponPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscountCouponModule {
    public final DiscountCouponActivity view;

    public DiscountCouponModule(DiscountCouponActivity view) {

        this.view = view;
    }

    /**
     * Scoped PerActivity, so one presenter per component instance; this method is not rerun for
     * later requests.
     */
    @PerActivity
    @Provides
    public DiscountCouponContract.Presenter providePresenter(Repository repository) {
        return new DiscountCouponPresenter(view, repository);
    }
}
