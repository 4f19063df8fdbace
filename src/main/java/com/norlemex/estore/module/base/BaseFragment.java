package com.norlemex.estore.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the fragments of the screens: inflates the layout, binds its views, then calls
 * initInjector, initData, initView and loadData in that order. Progress, toasts and the network
 * lifecycle go through the hosting {@link BaseActivity}.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    protected final String TAG = getClass().getSimpleName();
    protected BaseActivity mActivity;
    private Unbinder mUnbinder;
    private final PublishSubject<Object> mViewDestroyed = PublishSubject.create();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(attachLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initInjector();
        initData();
        initView();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        mViewDestroyed.onNext(Boolean.TRUE);
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initInjector();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void loadData();

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public <T> ObservableTransformer<T, T> initNetLifecycler() {
        final ObservableTransformer<T, T> activityTransformer = mActivity.initNetLifecycler();
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.compose(activityTransformer).takeUntil(mViewDestroyed);
            }
        };
    }

    @Override
    public void showProgress() {
        mActivity.showProgress();
    }

    @Override
    public void removeProgress() {
        mActivity.removeProgress();
    }

    @Override
    public void tokenTimeout() {
        mActivity.tokenTimeout();
    }

    @Override
    public void toastAlert(String msg) {
        mActivity.toastAlert(msg);
    }

    @Override
    public void toastNetError() {
        mActivity.toastNetError();
    }

    @Override
    public void toastFailed(String msg) {
        mActivity.toastFailed(msg);
    }

    @Override
    public void toastSucc(String msg) {
        mActivity.toastSucc(msg);
    }
}
