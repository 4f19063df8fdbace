/*
 * Fills a ListNewActivity's adapter and presenter fields from two javax.inject Providers. create
 * only wraps the providers in a new injector. injectMembers calls get on the adapter provider
 * first, then on the presenter provider, and writes each result directly to its protected field.
 */
package com.norlemex.estore.module.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListNewActivity_MembersInjector<T extends IListPresenter, K extends BaseQuickAdapter> implements MembersInjector<ListNewActivity<T, K>> {
    private final Provider<K> mAdapterProvider;
    private final Provider<T> mPresenterProvider;

    public ListNewActivity_MembersInjector(Provider<K> mAdapterProvider, Provider<T> mPresenterProvider) {
        this.mAdapterProvider = mAdapterProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends IListPresenter, K extends BaseQuickAdapter> MembersInjector<ListNewActivity<T, K>> create(Provider<K> mAdapterProvider, Provider<T> mPresenterProvider) {
        return new ListNewActivity_MembersInjector<>(mAdapterProvider, mPresenterProvider);
    }

    public void injectMembers(ListNewActivity<T, K> instance) {
        // A null instance is rejected with a NullPointerException before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mAdapter = this.mAdapterProvider.get();
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * The static helpers set a single field each and perform no null check, so a null instance
     * fails at the assignment.
     */
    public static <T extends IListPresenter, K extends BaseQuickAdapter> void injectMAdapter(ListNewActivity<T, K> instance, Provider<K> mAdapterProvider) {
        instance.mAdapter = mAdapterProvider.get();
    }

    public static <T extends IListPresenter, K extends BaseQuickAdapter> void injectMPresenter(ListNewActivity<T, K> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
