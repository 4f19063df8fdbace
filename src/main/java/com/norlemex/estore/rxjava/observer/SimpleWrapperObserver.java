/*
 * Adapts RxJava's Observer callbacks into simpler hooks for subclasses: onSubscribe calls onStart,
 * onNext calls the abstract onSuccess, and both onError and onComplete end in onFinished. onError
 * toasts network-related failures through the IBaseView, checking for null before each call. Other
 * throwables produce no message and only reach onFinished. onFailed and tokenTimeout let
 * subclasses report server-side failures.
 */
package com.norlemex.estore.rxjava.observer;

import com.norlemex.estore.module.base.IBaseView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class SimpleWrapperObserver<T> implements Observer<T> {

    protected IBaseView mIBaseView;

    public SimpleWrapperObserver(IBaseView iBaseView) {
        mIBaseView = iBaseView;
    }

    public void onFailed(String msg) {

        if (mIBaseView != null)
            mIBaseView.toastFailed(msg);
    }
    public void tokenTimeout(String msg) {
        if (mIBaseView != null) {
            mIBaseView.tokenTimeout();
            // The view's timeout handling runs first, then the message is shown as an alert.
            mIBaseView.toastAlert(msg);
        }
    }

    protected void onStart(){

    }


    protected void onFinished() {

    }


    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException || e instanceof HttpException) {
            // Only a message containing "HTTP 500" gets the server-error toast; any other HTTP or
            // connect failure gets the generic network toast.
            if (mIBaseView != null && e.getMessage().contains("HTTP 500")) {
                mIBaseView.toastFailed("服务器内部错误!");
            } else if (mIBaseView != null) {
                mIBaseView.toastNetError();
            }
        } else if (e instanceof UnknownHostException) {
            if (mIBaseView != null)
                mIBaseView.toastNetError();
        }

        // onFinished runs after every error, whether or not a toast was shown, so subclass cleanup
        // happens on both termination paths.
        onFinished();
    }


    @Override
    public void onComplete() {
        onFinished();
    }


    public abstract void onSuccess(T t);




    @Override
    public void onSubscribe(@NonNull Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void fruitRewardUpperLimit() {

    }
}
