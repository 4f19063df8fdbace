/*
 * Hosts the app's four bottom-tab pages and the update and notification-permission prompts that
 * appear over them. initView puts the home, buy, sell and mine fragments into a pager, and the
 * radio group's listener moves the pager and recolours the status bar whenever a tab is checked;
 * setMainPage and EventBus messages change tabs by checking a radio button. loadData asks the
 * presenter for an update check and queries for a hot patch. The presenter calls back
 * showUpdateDialog, whose submit button downloads the APK on an IO thread behind a progress dialog
 * and then hands the file to InstallActivity.
 */
package com.norlemex.estore.module.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.MainFragmentAdapter;
import com.norlemex.estore.data.bean.PermissionCheckBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogPushNotificationFragment;
import com.norlemex.estore.dialog.VersionUpdateDialogFragment;
import com.norlemex.estore.injector.components.DaggerMainComponent;
import com.norlemex.estore.injector.modules.MainModule;
import com.norlemex.estore.listener.AntiShakeClickListener;
import com.norlemex.estore.listener.IDownloadProgressListener;
import com.norlemex.estore.module.InstallActivity;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.fragment.buystore.BuyStoreFragment;
import com.norlemex.estore.module.fragment.home.newhome.HomeNewFragment;
import com.norlemex.estore.module.fragment.mine.MineFragment;
import com.norlemex.estore.module.fragment.sellstore.SellStoreFragment;
import com.norlemex.estore.utils.FileUtils;
import com.norlemex.estore.utils.HttpUtils;
import com.norlemex.estore.utils.SpUtils;
import com.norlemex.estore.utils.StorageUtils;
import com.norlemex.estore.utils.SystemUtil;
import com.norlemex.estore.utils.ToastUtil;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.view.customview.CustomViewPager;
import com.taobao.sophix.SophixManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class MainActivity extends BaseActivity implements MainContract.View {

    @Inject
    MainContract.Presenter mPresenter;

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_buystore)
    RadioButton rbBuystore;
    @BindView(R.id.rb_selstore)
    RadioButton rbSelstore;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_bottom_menu)
    RadioGroup rgBottomMenu;
    @BindView(R.id.main_page)
    CustomViewPager mainPage;
    @BindView(R.id.fl_frag)
    FrameLayout flFrag;
    @BindView(R.id.fl_bg_grad)
    FrameLayout flBgGrad;
    private List<Fragment> fragments;
    private HomeNewFragment homeFragment;
    private BuyStoreFragment buyStoreFragment;
    private SellStoreFragment sellStoreFragment;

    /**
     * Set true only when a download completes; while mDestFile still exists on disk, a later tap
     * on the update button installs that file instead of downloading again.
     */
    private boolean mIsDownload = false;
    private File mDestFile;
    private String mMandatoryUpdate;
    /**
     * Subscription of the running download, kept so onDestroy can dispose it and stop progress
     * callbacks reaching a destroyed activity.
     */
    private Disposable mDownloadDisposable;


    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android refuses to
     * start an activity from such a context without it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Needs initView to have run first, because sellStoreFragment is only created there.
     */
    public void pullSellStoreTop() {
        sellStoreFragment.pullTop();
    }

    @Override
    protected void initInjector() {
        DaggerMainComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
    }

    /**
     * Every tab change comes through here, whether from a tap or from setMainPage calling check.
     * setCurrentItem gets false so the pager jumps without a scroll animation, and each branch
     * then sets the status bar for the new page.
     */
    RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int radioButtonId = group.getCheckedRadioButtonId();
            switch (radioButtonId) {
                case R.id.rb_home:
                    mainPage.setCurrentItem(0, false);
                    // With isChange false the middle argument is not read, so the home page's
                    // colour is decided by the home fragment's getHomeWhite.
                    setStatusBarUi(true, checkedId == R.id.rb_buystore, false);//选中首页
                    break;
                case R.id.rb_buystore:
                    mainPage.setCurrentItem(1, false);
                    // When checkedId is the buy tab this passes true and switches to a light
                    // status bar.
                    setStatusBarUi(false, checkedId == R.id.rb_buystore, true);//购物区
                    break;
                case R.id.rb_selstore:
                    mainPage.setCurrentItem(2, false);
                    // The sell page's colour follows its fragment's isShow flag rather than a
                    // fixed value.
                    setStatusBarUi(false, sellStoreFragment.isShow, true);//卖货区
                    break;
                case R.id.rb_mine:
                    mainPage.setCurrentItem(3, false);
                    // When checkedId is the mine tab the comparison is false, so the light status
                    // bar is cancelled.
                    setStatusBarUi(false, checkedId == R.id.rb_buystore, true);//我的
                    break;
            }

        }
    };

    @Override
    protected int attachLayoutRes() {
        UIUtils.getInstance(this);//需要根据屏幕适配 最后不需要恢复
        return R.layout.activity_main;
    }

    public void setBgVisibility(boolean b) {
        int visbil = b ? View.VISIBLE : View.GONE;
        flBgGrad.setVisibility(visbil);
    }

    /**
     * Last colour applied through the isChange path of setStatusBarUi; the home-page path reads it
     * but does not update it.
     */
    private boolean isCurrentWhite = false;//当前底色是否白色

    /**
     * 设置状态栏底色
     */
    public void setStatusBarUi(boolean isHomePage, boolean isCurrentWhite, boolean isChange) {
        // An explicit change applies isCurrentWhite directly and records it. Otherwise, on the
        // home page, a non-white home header gets a light status bar unless the recorded state is
        // already white, and a white header cancels it. With both flags false nothing changes.
        if (isChange) {
            if (isCurrentWhite) {
                StatusBarCompat.changeToLightStatusBar(this);
            } else {
                StatusBarCompat.cancelLightStatusBar(this);
            }
            this.isCurrentWhite = isCurrentWhite;
        } else if (isHomePage) {
            if (!homeFragment.getHomeWhite()) {
                if (!this.isCurrentWhite) {//不是白色在设置白底底色
                    StatusBarCompat.changeToLightStatusBar(this);
                }
            } else {
                StatusBarCompat.cancelLightStatusBar(this);
            }
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent == null) return;
        // Three tags are handled. startGoIndexOther must carry a non-null Integer tab index, since
        // it is cast and unboxed. loginout finishes this activity unless it is already finishing.
        // serachKeyWords switches to the buy tab if needed and clears that fragment's search
        // words.
        if (EventTag.startGoIndexOther.equals(messageEvent.getEventTag())) {
            int index = (Integer) messageEvent.getObject();
            setMainPage(index);
        } else if (EventTag.loginout.equals(messageEvent.getEventTag())) {
            if (!this.isFinishing()) {
                this.finish();
            }
        } else if (EventTag.serachKeyWords.equals(messageEvent.getEventTag())) {

            if (mainPage.getCurrentItem() != 1) {
                setMainPage(1);
            }
            buyStoreFragment.clearSearchKeyWords();
        }
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        mainPage.setScanScroll(false);
        fragments = new ArrayList<>();

        homeFragment = HomeNewFragment.newInstance();

        buyStoreFragment = new BuyStoreFragment();
        sellStoreFragment = new SellStoreFragment();
        MineFragment mineFragment = new MineFragment();

        fragments.add(homeFragment);
        fragments.add(buyStoreFragment);
        fragments.add(sellStoreFragment);
        fragments.add(mineFragment);


        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragments);
        mainPage.setAdapter(adapter);
        // A limit of 4 covers every other page of the four, so no tab fragment is destroyed by
        // switching.
        mainPage.setOffscreenPageLimit(4);
        rgBottomMenu.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }


    /**
     * Radio ids in the same order as the fragments list, so index 2 checks rb_selstore and shows
     * the sell page.
     */
    private int[] currents = new int[]{R.id.rb_home, R.id.rb_buystore, R.id.rb_selstore, R.id.rb_mine};

    public void setMainPage(int index) {
        // Out-of-range indexes such as -1 or 4 are ignored; a valid index only checks the radio
        // button, and the listener does the page switch.
        if (index < fragments.size() && index >= 0) {
            rgBottomMenu.check(currents[index]);
        }
    }

    @Override
    public void onBackPressed() {
        // When the stored restart flag is true, the process is ended through SophixManager before
        // normal back handling; otherwise back behaves as usual.
        if (SpUtils.getInstance().getBoolean("restart", false)) {
            SophixManager.getInstance().killProcessSafely();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 加载网络数据
     */
    @Override
    protected void loadData() {
        // Sends the installed version code so the presenter can compare it with the server's, then
        // asks Sophix to look for a patch.
        mPresenter.checkUpdate(SystemUtil.getAppVersionCode(MainActivity.this));
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    @Override
    public void showUpdateDialog(String downloadLink,String fileSize,String content,String mMandatoryUpdate) {
        long hint_update_time = SpUtils.getInstance().getLong("hint_update_time");
        long time = System.currentTimeMillis() - hint_update_time;
        // A mandatory flag of "1" shows the dialog only if more than 2592000000 ms (30 × 86400000,
        // thirty days) have passed since the stored hint_update_time. "0" shows it every time, and
        // any other value shows nothing. Both branches build the same dialog.
        if (TextUtils.equals(mMandatoryUpdate, "1") && time > 2592000000L) {//一个月间隔
            final VersionUpdateDialogFragment dialogFragment = VersionUpdateDialogFragment.newInstance(downloadLink, content, SystemUtil.getAppVersionName(getApplicationContext()), mMandatoryUpdate);
            dialogFragment.setSubmitClickListener(new AntiShakeClickListener() {
                @Override
                public void click(View view) {
                    // Reuses the downloaded file if it still exists; otherwise starts a fresh
                    // download from the shop host plus the given relative link.
                    if (mIsDownload && mDestFile != null && mDestFile.exists()) {
                        installApk(mDestFile);
                    } else {
                        showDownloadProgressDialog("http://www.appshop.example/" + downloadLink);
                    }
                }
            });
            this.mMandatoryUpdate=mMandatoryUpdate;
            addFragment(dialogFragment);
        }else if(TextUtils.equals(mMandatoryUpdate, "0")){
            final VersionUpdateDialogFragment dialogFragment = VersionUpdateDialogFragment.newInstance(downloadLink, content, SystemUtil.getAppVersionName(getApplicationContext()), mMandatoryUpdate);
            dialogFragment.setSubmitClickListener(new AntiShakeClickListener() {
                @Override
                public void click(View view) {
                    if (mIsDownload && mDestFile != null && mDestFile.exists()) {
                        installApk(mDestFile);
                    } else {
                        showDownloadProgressDialog("http://www.appshop.example/" + downloadLink);
                    }
                }
            });
            this.mMandatoryUpdate=mMandatoryUpdate;
            addFragment(dialogFragment);
        }
    }
    @Override
    public void getCheckData(PermissionCheckBean checkBean) {
        // A data value of 0 prompts right away. A positive value N is a day interval: for example,
        // 3 needs more than 3 × 86400000 = 259200000 ms since hint_permission_time before
        // prompting again.
        if(checkBean.getData()==0){
            //验证通知
            reductionPrice();
        }else {
         //弹过了，看时间间隔
            long hint_permission_time =SpUtils.getInstance().getLong("hint_permission_time");
            long time = System.currentTimeMillis() - hint_permission_time;
            if(time>checkBean.getData()*86400000L){
                reductionPrice();
            }
        }
    }

    private ProgressDialog progressDialog;

    /**
     * Shows a non-cancellable horizontal progress dialog and checks the link. It then downloads
     * into the app's file directory and installs the file on success.
     */
    private final void showDownloadProgressDialog(String fileUrl) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The dialog is already showing, so a link not ending in .apk dismisses it again after the
        // failure toast, and no download starts.
        if (!fileUrl.endsWith(".apk")) {
            toastFailed("更新包有问题!");
            progressDialog.dismiss();
            return;
        }
        // The local name is the text after the last slash, so a link ending in /pkg/shop.apk saves
        // as shop.apk. The file is kept in mDestFile so the update dialog can reuse it.
        mDestFile = FileUtils.createFile(StorageUtils.getFileDirPath(mContext), fileUrl.substring(fileUrl.lastIndexOf('/') + 1));

        // HttpUtils callbacks are turned into stream events: progress values become onNext,
        // failure becomes onError and success becomes onComplete. The work runs on an IO thread
        // and is observed on the main thread so the dialog can be updated.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                //下载文件
                HttpUtils.download(fileUrl, mDestFile, new IDownloadProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        emitter.onNext(progress);
                    }

                    @Override
                    public void onError(Exception e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDownloadDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        progressDialog.setProgress(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes and mIsDownload stays false, so the next
                        // tap downloads again.
                        ToastUtil.toastBackgoround("网络错误");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Marks the file ready before installing, so a later tap can retry the
                        // install from the dialog without downloading.
                        mIsDownload = true;
                        installApk(mDestFile);
                    }
                });


    }

    private void installApk(File file) {
        InstallActivity.start(this,file);
    }

    @Override
    protected void onDestroy() {
        // Stops the download and closes the dialog so neither outlives the activity's window.
        if (mDownloadDisposable != null && !mDownloadDisposable.isDisposed()) {
            mDownloadDisposable.dispose();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * 降价提醒开关
     */

    private void reductionPrice() {

        // Requests the notification permission. Each time AndPermission shows its rationale, the
        // current time is saved to hint_permission_time, which getCheckData uses for its day
        // interval, and the push-notification dialog is added. Granted and denied results trigger
        // nothing here.
        AndPermission.with(this)
                .notification()
                .permission()
                .rationale(new Rationale<Void>() {
                    @Override
                    public void showRationale(Context context, Void data, RequestExecutor executor) {
                        SpUtils.getInstance().put("hint_permission_time",System.currentTimeMillis());
                        addFragment(DialogPushNotificationFragment.newInstance(""));
                    }
                })
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {

                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                    }
                })
                .start();
    }

    private void initPush() {
    }

}
