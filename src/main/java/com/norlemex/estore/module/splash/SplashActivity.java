/*
 * Shows the splash layout for half a second, then opens MainActivity and closes itself. Dagger
 * fills the presenter field through a component built from the application component and a
 * SplashModule wrapping this activity. initView schedules the jump on a Handler, and onDestroy
 * clears that Handler so a splash closed early does not still launch the main screen.
 */
package com.norlemex.estore.module.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.injector.components.DaggerSplashComponent;
import com.norlemex.estore.injector.modules.SplashModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.main.MainActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashContract.Presenter mPresenter;
    private Handler mHandler;

    /**
     * Opens the splash screen from any Context with a plain explicit Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        DaggerSplashComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Kept in a field so onDestroy can cancel the pending jump.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {


                MainActivity.start(mContext);
                finish();
            }
        }, 500);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every callback and message posted to this Handler, including
            // the 500 ms jump.
            mHandler.removeCallbacksAndMessages(null);
        }

    }
}
