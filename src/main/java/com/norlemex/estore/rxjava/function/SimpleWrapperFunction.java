/*
 * Passes each RxJava item through unchanged in apply. It also keeps an IBaseView so that onFailed
 * can toast a non-empty message and tokenTimeout can forward to the view.
 */
package com.norlemex.estore.rxjava.function;

import com.norlemex.estore.module.base.IBaseView;
import com.norlemex.estore.utils.ToastUtil;

import io.reactivex.functions.Function;

public class SimpleWrapperFunction<T> implements Function<T, T> {

    private IBaseView mIBaseView;

    public SimpleWrapperFunction(IBaseView iBaseView) {
        mIBaseView = iBaseView;
    }

    public void onFailed(int failed, String msg) {
        // An empty message produces no toast.
        if (!msg.isEmpty()) {
            ToastUtil.toast(msg);
        }
    }

    public void tokenTimeout() {
        mIBaseView.tokenTimeout();
    }


    @Override
    public T apply(T t) throws Exception {
        return t;
    }


}
