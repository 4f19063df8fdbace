/*
 * Dagger module for DetailsCouponActivity that offers two activity-scoped objects: a presenter
 * made from the activity and a Repository, and a DetailsCouponAdapter.
 */
package com.norlemex.estore.injector.modules;

import com.norlemex.estore.adapter.DetailsCouponAdapter;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.injector.PerActivity;
import com.norlemex.estore.module.home.coupon.DetailsCouponActivity;
import com.norlemex.estore.module.home.coupon.DetailsCouponContract;
import com.norlemex.estore.module.home.coupon.DetailsCouponPresenter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class DetailsCouponModule {

    /**
     * Held from construction so the presenter gets this activity; the adapter does not use it.
     */
    public final DetailsCouponActivity view;

    public DetailsCouponModule(DetailsCouponActivity view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    public DetailsCouponContract.Presenter providePresenter(Repository
                                                    repository){
        return new DetailsCouponPresenter(view,repository);
    }
    /**
     * The adapter begins with an empty list, and PerActivity keeps a single shared adapter per
     * component.
     */
    @PerActivity
    @Provides
    public DetailsCouponAdapter provideAdapter(){
        return new DetailsCouponAdapter(new ArrayList<>());
    }
}
