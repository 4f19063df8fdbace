/*
 * Settings screen for the signed-in user: password and phone entries, logout, and app update
 * checks with an in-app download. loadData asks the presenter for the password status and for an
 * update check, and the presenter answers through setUserData, showUpdateDialog, showNewestHint
 * and getloginOutData. EventBus messages re-read the status after a pay-password change or start
 * logout. An update found after a tap opens a dialog whose submit button downloads the APK on an
 * IO thread, shows progress on the main thread and then passes the file to InstallActivity.
 */
package com.norlemex.estore.module.mine.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.LoginOutBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogQuitAccountFragment;
import com.norlemex.estore.dialog.VersionUpdateDialogFragment;
import com.norlemex.estore.injector.components.DaggerSettingComponent;
import com.norlemex.estore.injector.modules.SettingModule;
import com.norlemex.estore.listener.AntiShakeClickListener;
import com.norlemex.estore.listener.IDownloadProgressListener;
import com.norlemex.estore.module.InstallActivity;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.mine.resetloginpassword.ResetLoginPasswordActivity;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.module.mine.resetphone.ResetPhoneNumberActivity;
import com.norlemex.estore.utils.EncryptUtils;
import com.norlemex.estore.utils.FileUtils;
import com.norlemex.estore.utils.HttpUtils;
import com.norlemex.estore.utils.StorageUtils;
import com.norlemex.estore.utils.SystemUtil;
import com.norlemex.estore.utils.ToastUtil;
import com.norlemex.estore.utils.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends ToolbarActivity implements SettingContract.View {

    @BindView(R.id.ll_reset_login_password)
    LinearLayout llResetLoginPassword;
    @BindView(R.id.ll_reset_pay_password)
    LinearLayout llResetPayPassword;
    @BindView(R.id.ll_reset_phone_num)
    LinearLayout ll_reset_phone_num;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv_login_pwd_status)
    TextView tvLoginPwdStatus;
    @BindView(R.id.tv_pay_pwd_status)
    TextView tvPayPwdStatus;
    @BindView(R.id.tv_update_app)
    TextView tvUpdateApp;
    @BindView(R.id.tv_new_hint)
    TextView tvNewHint;

    @Inject
    SettingContract.Presenter mPresenter;
    private LoginBean mUser;
    private ProgressDialog progressDialog;
    private File mDestFile;
    private boolean mIsDownload = false;
    private String mMandatoryUpdate;
    /**
     * Separates a check the user started from the automatic one in loadData. While false, a found
     * update only shows the new-version hint. While true, it shows the dialog, or a toast if the
     * app is current.
     */
    private boolean isClick=false;
    /**
     * Kept so onDestroy can cancel a download that is still running.
     */
    private Disposable mDownloadDisposable;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected String setToolbarTitle() {
        return "设置";
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void initInjector() {
        DaggerSettingComponent
                .builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows the installed version name in the update row.
        tvUpdateApp.setText(SystemUtil.getAppVersionName(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
        // Without a cached user nothing is requested, so the status labels and hint keep their
        // layout values.
        mUser = AndroidApplication.getInstance().getUser_2();
        if (mUser != null) {
            mPresenter.getUserStatus(mUser.getUserId());
            //检查是否有新版本
            int appVersionCode = SystemUtil.getAppVersionCode(this);
            // This check runs while isClick is still false, so a newer version only reveals
            // tvNewHint and an up-to-date app shows nothing.
            mPresenter.checkUpdate(appVersionCode);
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @OnClick({R.id.ll_reset_login_password, R.id.ll_reset_pay_password, R.id.ll_update_app, R.id.tv_login_out,R.id.ll_reset_phone_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reset_login_password://重置登录密码
                ResetLoginPasswordActivity.start(mContext);
                break;
            case R.id.ll_reset_pay_password://重置支付密码
                ResetPayPasswordActivity.start(mContext);
                break;
            case R.id.ll_reset_phone_num://重置手机号码
                ResetPhoneNumberActivity.start(mContext);
                break;
            case R.id.ll_update_app:
                // Set before the request so the presenter's reply is handled as a user-started
                // check.
                isClick=true;
                mPresenter.checkUpdate(SystemUtil.getAppVersionCode(this));
                break;
            case R.id.tv_login_out://退出登录
                // Only the confirmation dialog is shown here; in this class the logout request
                // starts only from the togoout event in onEvent.
                addFragment(DialogQuitAccountFragment.newInstance("1"));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. payPwdSuccess re-reads the password status so the pay-password
     * label can switch, and togoout asks the presenter to log out; mUser is the one loaded in
     * loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null) {
            if (EventTag.payPwdSuccess.equals(event.getEventTag())) {
                mPresenter.getUserStatus(mUser.getUserId());
            }

            if (EventTag.togoout.equals(event.getEventTag())) {
                mPresenter.loginOut();
            }
        }
    }

    @Override
    public void getloginOutData(LoginOutBean data) {
        if (data == null){
            return;
        }
        // A null reply is ignored. Status 0 means logout succeeded: tokenTimeout runs and the
        // screen is left with onBackPressed. Any other status shows a failure toast.
        if (data.getStatus() == 0) {
            tokenTimeout();
            onBackPressed();
        } else {
            ToastUtils.show("退出失败");
        }
    }


    @Override
    public void setUserData(UserStatusBean data) {
        // Only code 0 updates the labels. A status string equal to "0" shows the modify label, and
        // anything else, null included, shows the add label.
        if (data.getCode() == 0) {
            String passwordStatus = data.getPasswordStatus();
            String payPasswordStatus = data.getPayPasswordStatus();

            if (TextUtils.equals("0", passwordStatus)) {
                tvLoginPwdStatus.setText("修改");
            } else {
                tvLoginPwdStatus.setText("添加");
            }
            if (TextUtils.equals("0", payPasswordStatus)) {
                tvPayPwdStatus.setText("修改");
            } else {
                tvPayPwdStatus.setText("添加");
            }
        }
    }

    /**
     * 显示更新提示
     *
     * @param downloadLink
     *            新app下载地址
     */
    @Override
    public void showUpdateDialog(String downloadLink, String versionCode, String updateContent,
                                 String mandatoryUpdate) {
        //不用提示的点击，不显示
        if (!isClick) {
            // Automatic checks only reveal the new-version marker and open no dialog.
            tvNewHint.setVisibility(View.VISIBLE);
            return;
        }
        //点击有新版本，才弹出提示框,否则，显示"当前已是最新版本"
        mMandatoryUpdate = mandatoryUpdate;
        // The dialog gets the download link, the update notes, the installed version name and the
        // mandatory flag.
        VersionUpdateDialogFragment dialogFragment = VersionUpdateDialogFragment
                .newInstance(downloadLink, updateContent, SystemUtil.getAppVersionName(getApplicationContext()),mandatoryUpdate);
        dialogFragment.setSubmitClickListener(new AntiShakeClickListener() {
            @Override
            public void click(View view) {

                // Installs the earlier download when the flag is set and the file exists;
                // otherwise the link is joined to the base address and downloaded.
                if (mIsDownload && mDestFile != null && mDestFile.exists()) {
                    installApk(mDestFile);
                } else {
                    showDownloadProgressDialog("https://www.shop.example/" + downloadLink);
                }
            }
        });
        addFragment(dialogFragment);
    }

    @Override
    public void showNewestHint() {
        //不用提示的点击，不再弹出
        if (!isClick) {
            return;
        }
        ToastUtils.show("当前已是最新版本");
    }

    /**
     * 显示下载文件的进度条
     *
     * @param url 下载连接地址
     */
    private void showDownloadProgressDialog(final String url) {
        // The dialog cannot be cancelled, so it stays up until the download fails or ends.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The dialog is shown before this check. A URL not ending in .apk dismisses it again with
        // an error toast, and no file is created.
        if (!url.endsWith(".apk")) {
            toastFailed("更新包有问题!");
            progressDialog.dismiss();
            return;
        }

        // The file name is the MD5 hex string of the URL plus .apk, so the same URL always maps to
        // the same file in the directory from StorageUtils.getFileDirPath.
        mDestFile = FileUtils.createFile(StorageUtils.getFileDirPath(mContext),
                EncryptUtils.encryptMD5ToString(url) + ".apk");
        // Wraps HttpUtils' callback listener in an Observable: each progress value becomes onNext,
        // an error ends the stream with onError and success completes it. The work runs on an IO
        // thread and is observed on the main thread, so the progress dialog is only touched from
        // the UI thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                HttpUtils.download(url, mDestFile, new IDownloadProgressListener() {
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
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDownloadDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                // The value is passed to setProgress as is; a ProgressDialog's default maximum is
                // 100, so percentage values fill the bar.
                progressDialog.setProgress(integer);
            }

            @Override
            public void onError(Throwable e) {
                // A failed download shows a network-error toast and closes the dialog, and nothing
                // is installed.
                ToastUtil.toastBackgoround("网络错误");
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onComplete() {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Installation starts only after the stream completes, so InstallActivity gets the
                // finished file.
                installApk(mDestFile);
            }
        });
    }

    private void installApk(File destFile) {
        InstallActivity.start(this, destFile);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops delivery to this destroyed activity, so later progress callbacks no
        // longer touch its dialog.
        if (mDownloadDisposable != null && !mDownloadDisposable.isDisposed()) {
            mDownloadDisposable.dispose();
        }
        super.onDestroy();
    }
}
