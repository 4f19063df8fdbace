/*
 * Provides an abstract RxJava Observer that ties a request to an IListView's progress display.
 * onSubscribe shows progress unless the second constructor turned isRefresh off. onError maps the
 * failure type to a toast or a load-error state and then removes progress, as onComplete also
 * does. Subclasses supply onNext.
 */
package com.norlemex.estore.rxjava.observer;

import com.norlemex.estore.module.base.IListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ProgressObserver<T> implements Observer<T> {
    protected IListView mIBaseView;
    private boolean isRefresh = true;//显示刷新进度条

    public ProgressObserver(IListView iBaseView) {
        this.mIBaseView = iBaseView;
    }

    public ProgressObserver(IListView iBaseView, boolean isRefresh) {
        this.mIBaseView = iBaseView;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isRefresh) mIBaseView.showProgress();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException || e instanceof HttpException) {
            if(mIBaseView == null ){
                mIBaseView.toastNetError();
            } else {

                // Retrofit's HttpException message has the form "HTTP <code> <reason>", so
                // matching the text picks the toast. A 404 matches neither test and falls to
                // toastNetError.
                if (e.getMessage().contains("HTTP 500")) {
                    mIBaseView.toastFailed("HTTP 500 服务器内部错误!");
                } else if (e.getMessage().contains("HTTP 400")) {
                    mIBaseView.toastFailed("HTTP 400 错误的请求!");
                } else {
                    mIBaseView.toastNetError();
                }

            }

        } else if (e instanceof UnknownHostException) {
            mIBaseView.toastFailed("未知的服务器异常!");
        } else {
            // Any other throwable switches the list to its load-error state instead of toasting.
            mIBaseView.loadError();
        }
        // Progress is removed on every error branch, so the indicator does not stay visible after
        // a failure.
        mIBaseView.removeProgress();
    }


    @Override
    public void onComplete() {
        mIBaseView.removeProgress();
    }
}
