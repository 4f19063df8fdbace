/*
 * Screen contract for network work: an ObservableTransformer that ties Observables to the screen's
 * lifecycle, progress show and hide, token timeout, and toast messages for each outcome.
 */
package com.norlemex.estore.module.base;

import io.reactivex.ObservableTransformer;

public interface IBaseView {

    /**
     * 初始化网络生命周期管理
     */
    <T> ObservableTransformer<T, T> initNetLifecycler();

    void showProgress();

    void removeProgress();

    void tokenTimeout();

    void toastAlert(String msg);

    void toastNetError();

    void toastFailed(String msg);

    void toastSucc(String msg);
}
