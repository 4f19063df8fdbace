/*
 * Fills in the adapter and presenter of a DetailsCouponActivity from two providers. The work is
 * passed to the static helpers of ListNewActivity_MembersInjector, because those fields are
 * declared in ListNewActivity. A null instance is rejected before anything is set.
 */
package com.norlemex.estore.module.home.coupon;

import com.norlemex.estore.adapter.DetailsCouponAdapter;
import com.norlemex.estore.module.base.ListNewActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsCouponActivity_MembersInjector
        implements MembersInjector<DetailsCouponActivity> {
    /**
     * Sources of the list adapter and of the presenter set into the activity.
     */
    private final Provider<DetailsCouponAdapter> mAdapterProvider;

    private final Provider<DetailsCouponContract.Presenter> mPresenterProvider;

    public DetailsCouponActivity_MembersInjector(
            Provider<DetailsCouponAdapter> mAdapterProvider,
            Provider<DetailsCouponContract.Presenter> mPresenterProvider) {
        this.mAdapterProvider = mAdapterProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<DetailsCouponActivity> create(
            Provider<DetailsCouponAdapter> mAdapterProvider,
            Provider<DetailsCouponContract.Presenter> mPresenterProvider) {
        return new DetailsCouponActivity_MembersInjector(mAdapterProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(DetailsCouponActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The adapter is injected before the presenter.
        ListNewActivity_MembersInjector.injectMAdapter(instance, mAdapterProvider);
        ListNewActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
