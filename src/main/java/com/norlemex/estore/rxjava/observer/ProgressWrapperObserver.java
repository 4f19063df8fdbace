package com.norlemex.estore.rxjava.observer;

import com.norlemex.estore.module.base.IListView;

/**
 * A ProgressObserver that hands each result to onSuccess.
 */
public abstract class ProgressWrapperObserver<T> extends ProgressObserver<T> {

    public ProgressWrapperObserver(IListView iBaseView) {
        super(iBaseView);
    }

    public ProgressWrapperObserver(IListView iBaseView, boolean isRefresh) {
        super(iBaseView, isRefresh);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
