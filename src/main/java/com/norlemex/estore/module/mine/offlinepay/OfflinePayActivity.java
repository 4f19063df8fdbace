/*
 * Collects an offline bank transfer record and submits it with a screenshot. The user fills text
 * fields, picks a date through DialogRechargeTimeFragment, whose choice comes back as an
 * aliPaySelectTime event, and picks an image whose path arrives in onActivityResult and is kept in
 * mImagePath. Submitting validates the fields in order, disables the button, compresses the image
 * with Luban and passes the compressed file to the presenter. The reply comes back in
 * setRechargeByBankData, which re-enables the button and, on status 0, leaves this screen and
 * opens the success page.
 */
package com.norlemex.estore.module.mine.offlinepay;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.SubRechargeByBankBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogRechargeTimeFragment;
import com.norlemex.estore.dialog.DialogSelectPhotoTyeFragment;
import com.norlemex.estore.injector.components.DaggerOfflinePayComponent;
import com.norlemex.estore.injector.modules.OfflinePayModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessActivity;
import com.norlemex.estore.utils.GlideUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 线下汇款
 */
public class OfflinePayActivity extends ToolbarActivity implements OfflinePayContract.View {
    public static void start(Context context) {
        Intent starter = new Intent(context, OfflinePayActivity.class);
        context.startActivity(starter);
    }

    @Inject
    OfflinePayContract.Presenter mPresenter;
    @BindView(R.id.et_payment_account)
    EditText etPaymentAccount;
    @BindView(R.id.et_pay_bank)
    EditText etPayBank;
    @BindView(R.id.et_transfer_num)
    EditText etTransferNum;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.et_transfer_name)
    EditText etTransferName;
    @BindView(R.id.iv_select_pic)
    ImageView ivSelectPic;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Path of the chosen image; it stays null until onActivityResult sets it, and submission is
     * refused while it is empty.
     */
    private String mImagePath;
    /**
     * The signed-in user read in initView; its id is sent with the submission.
     */
    private LoginBean mUser;
    @BindView(R.id.ll_select_photo)
    LinearLayout llSelectPhoto;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_offline_pay;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initInjector() {
        DaggerOfflinePayComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .offlinePayModule(new OfflinePayModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mUser = AndroidApplication.getInstance().getUser_2();

        // Only the bank, transferor name and remark fields get the character filter; the payment
        // account and amount fields accept any input.
        etPayBank.setFilters(new InputFilter[]{inputFilter});
        etTransferName.setFilters(new InputFilter[]{inputFilter});
        etRemark.setFilters(new InputFilter[]{inputFilter});
    }

    // Rejects input containing anything other than letters, digits, Chinese characters or '_'
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // The whole inserted chunk is checked, so pasting "ab-c" inserts nothing while typing
            // "abc" letter by letter passes; returning null keeps the source as typed.
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };


    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String setToolbarTitle() {
        return "线下汇款";
    }

    @OnClick({R.id.iv_select_pic, R.id.ll_select_photo, R.id.tv_select_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The image and the empty placeholder open the same picker; after a pick, onActivityResult
        // shows the image and hides the placeholder.
        switch (view.getId()) {
            case R.id.iv_select_pic:
                PopSelectPic();
                break;
            case R.id.ll_select_photo:
                PopSelectPic();
                break;
            case R.id.tv_select_time:
                // The chosen time returns later as an aliPaySelectTime event handled in onEvent.
                addFragment(DialogRechargeTimeFragment.newInstance("1"));
                break;
            case R.id.tv_submit:
                String paymentAccount = etPaymentAccount.getText().toString().trim();
                String payBank = etPayBank.getText().toString().trim();
                String transferNum = etTransferNum.getText().toString().trim();
                String selectTime = tvSelectTime.getText().toString().trim();
                String transferName = etTransferName.getText().toString().trim();
                String remark = etRemark.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // message at a time; an empty account is reported before an empty bank, and so on.
                if (TextUtils.isEmpty(paymentAccount)) {
                    ToastUtils.show("请填写付款账户");
                    return;
                }
                if (TextUtils.isEmpty(payBank)) {
                    ToastUtils.show("请选择付款银行");
                    return;
                }
                if (TextUtils.isEmpty(transferNum)) {
                    ToastUtils.show("请输入转账金额");
                    return;
                }
                if (TextUtils.isEmpty(selectTime)) {
                    ToastUtils.show("请选择转账日期");
                    return;
                }
                if (TextUtils.isEmpty(transferName)) {
                    ToastUtils.show("请填写转账人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mImagePath)) {
                    ToastUtils.show("请上传转账截图");
                    return;
                }
                // The remark is optional, but if given it must be at least 20 characters after
                // trimming: an empty remark passes, 19 characters are refused, 20 pass.
                if (!TextUtils.isEmpty(remark) && remark.length() < 20) {
                    ToastUtils.show("备注不少于20字");
                    return;
                }
                // Blocks repeat submissions until setRechargeByBankData or a compression error
                // enables the button again.
                tvSubmit.setEnabled(false);
                // Compressed output is written to the root of external storage.
                String targetDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Luban leaves images under 100 KB uncompressed, and the filter below does the
                // same for empty paths and GIFs, so the file given to onSuccess may be the
                // original.
                Luban.with(this)
                        .load(mImagePath)
                        .ignoreBy(100)//忽略不压缩图片的大小
                        .setTargetDir(targetDir)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returns false for an empty path or one ending in .gif in any
                                // letter case, for example "shot.GIF", so those files are not
                                // compressed.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file's path, not mImagePath, is what gets
                                // uploaded; the other values were captured when the button was
                                // pressed.
                                String filePath = file.getAbsolutePath();
                                mPresenter.subRechargeByBank(mUser.getUserId(), paymentAccount, payBank, transferNum, selectTime,
                                        transferName, remark, filePath);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Without re-enabling here the button would stay disabled, because
                                // the presenter is never reached on this path.
                                tvSubmit.setEnabled(true);
                                ToastUtils.show("图片压缩失败");
                            }
                        }).launch();
                break;
        }
    }

    /**
     * The chosen image comes back through onActivityResult.
     */
    private void PopSelectPic() {
        addFragment(DialogSelectPhotoTyeFragment.newInstance(5));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 233 and 666 return a list of selected paths and only the first is kept;
        // 101 returns one path under "CAMEAR_PATH". Either way any earlier choice is replaced and
        // the preview takes the placeholder's place.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            ArrayList<String> photos = data != null ? data.getStringArrayListExtra("SELECTED_PHOTOS") : null;
            mImagePath = photos.get(0);
            ivSelectPic.setVisibility(View.VISIBLE);
            llSelectPhoto.setVisibility(View.GONE);
            GlideUtils.display(mContext, mImagePath, ivSelectPic, R.drawable.touxiang);
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            mImagePath = data.getStringExtra("CAMEAR_PATH");//获得文件路径
            ivSelectPic.setVisibility(View.VISIBLE);
            llSelectPhoto.setVisibility(View.GONE);
            GlideUtils.display(mContext, mImagePath, ivSelectPic, R.drawable.touxiang);
        }
    }

    /**
     * Ignores every event except aliPaySelectTime, whose payload must be the chosen time as a
     * String; it is shown in tvSelectTime, which the submit check later reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null) {
            if (!EventTag.aliPaySelectTime.equals(event.getEventTag())) return;
            Object object = event.getObject();
            String selectTime = (String) object;
            tvSelectTime.setText(selectTime);
        }
    }

    @Override
    public void setRechargeByBankData(SubRechargeByBankBean subRechargeByBankBean) {
        // Re-enabled before the status check so that a failed application can be resubmitted.
        tvSubmit.setEnabled(true);
        if (subRechargeByBankBean.getStatus() == 0) {
            ToastUtils.show("线下汇款申请成功");
            EventBus.getDefault().post(new MessageEvent(EventTag.rechargeByBankSuccess));
            // On success a rechargeByBankSuccess event is posted for any subscriber, this screen
            // is left via onBackPressed, and the success page is started from mContext.
            onBackPressed();
            RechargeSuccessActivity.start(mContext);
        } else {
            ToastUtils.show("线下汇款申请失败");
        }
    }


}
