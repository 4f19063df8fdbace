package com.norlemex.estore.module.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.utils.ToastUtil;
import com.norlemex.view.DialogLoading;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * Base of the screens: sets the layout, binds its views, then calls initInjector, initData,
 * initView and loadData in that order; registers with EventBus when enableEventBus says so.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    protected Context mContext;
    private Unbinder mUnbinder;
    private final PublishSubject<Object> mDestroyed = PublishSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AndroidApplication.getInstance().getmActivityManager().addActivity(this);
        setContentView(attachLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        setStatusBar();
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
        initInjector();
        initData();
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        mDestroyed.onNext(this);
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AndroidApplication.getInstance().getmActivityManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int attachLayoutRes();

    /** Screens with a presenter build their Dagger component here; the static pages have none. */
    protected void initInjector() {
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void loadData();

    protected boolean enableEventBus() {
        return false;
    }

    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarCompat.changeToLightStatusBar(this);
    }

    public boolean isLogin() {
        return AndroidApplication.getInstance().isLogin();
    }

    /** Shows a dialog fragment over this screen. */
    public void addFragment(DialogFragment fragment) {
        fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    /** Puts a fragment into a container of this screen. */
    public void addFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /** Takes a fragment (or a dialog fragment) off this screen. */
    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /** Calls still running when this screen is destroyed deliver nothing more. */
    @Override
    public <T> ObservableTransformer<T, T> initNetLifecycler() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(mDestroyed);
            }
        };
    }

    @Override
    public void showProgress() {
        DialogLoading.showLoading(this, true, "");
    }

    @Override
    public void removeProgress() {
        DialogLoading.hideLoading();
    }

    /** The login is no longer valid: the user is logged out everywhere. */
    @Override
    public void tokenTimeout() {
        AndroidApplication.getInstance().loginout();
        EventBus.getDefault().post(new MessageEvent(EventTag.loginout, null));
    }

    @Override
    public void toastAlert(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void toastNetError() {
        ToastUtil.toast(R.string.common_network_error);
    }

    @Override
    public void toastFailed(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void toastSucc(String msg) {
        ToastUtil.toast(msg);
    }
}
