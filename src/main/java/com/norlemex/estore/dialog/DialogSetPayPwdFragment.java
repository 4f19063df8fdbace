/*
 * Shows a prompt whose message and confirm action depend on the "type" argument. "withdraw" shows
 * a missing pay password message and opens ResetPayPasswordActivity. "autonym" shows a missing
 * real-name verification message and opens SetRealNameActivity. Cancel posts a SetRealNameCancel
 * event whatever the type; any other type keeps the layout's text, and confirm then only closes
 * the dialog.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.module.mine.resetpaypassword.ResetPayPasswordActivity;
import com.norlemex.estore.module.mine.setrealname.SetRealNameActivity;

import org.greenrobot.eventbus.EventBus;

public class DialogSetPayPwdFragment extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Read from the arguments in loadData and checked again on click. It stays null until loadData
     * runs; in that case confirm matches no type and just closes.
     */
    private String mType;
    public static DialogSetPayPwdFragment newInstance(String type) {
        Bundle bundle=new Bundle();
        DialogSetPayPwdFragment fragment=new DialogSetPayPwdFragment();
        bundle.putSerializable("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_set_pay_pwd;
    }
    @Override
    public void onStart() {
        super.onStart();
        //设置窗口宽度为手机屏幕宽度
        mWindow.setLayout(-1, -2);
    }
    @Override
    protected void initDialog(Dialog mDialog) {
        super.initDialog(mDialog);
        //设置点击空白处消失
        mDialog.setCanceledOnTouchOutside(true);
    }
    @Override
    protected void initView() {

    }
    @Override
    protected void loadData() {
        // The value was stored with putSerializable, but getString still returns it because it is
        // a String.
        mType=getArguments().getString("type");
        if (TextUtils.equals(mType,"withdraw")){
            tv_content.setText("您还未设置支付密码");
        }else  if (TextUtils.equals(mType,"autonym")){
            tv_content.setText("未进行实名认证");
        }

    }
    @Override
    protected void initData() {

    }
    @OnClick({R.id.tv_cancel, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // This event goes out for both types, not only for "autonym".
                EventBus.getDefault().post(new MessageEvent(EventTag.SetRealNameCancel));
                finishSelf();
                break;
            case R.id.tv_call:
                if (TextUtils.equals(mType,"withdraw")){
                    ResetPayPasswordActivity.start(mActivity);
                }else  if (TextUtils.equals(mType,"autonym")){
                    SetRealNameActivity.start(mActivity);
                }
                // Closes after starting the activity, whichever branch ran.
                finishSelf();
                break;
        }
    }
}
