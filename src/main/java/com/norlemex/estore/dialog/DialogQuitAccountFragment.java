/*
 * Shows a confirmation dialog with a cancel button and a confirm button. Cancel only closes it;
 * confirm posts a MessageEvent tagged EventTag.togoout on the default EventBus and then closes, so
 * the follow-up is left to whatever subscriber handles that tag. Layout, window size and
 * outside-touch dismissal are set through the BaseDialogFragment hooks.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.module.base.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class DialogQuitAccountFragment extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Stores the given type under "type" in the arguments Bundle.
     */
    public static DialogQuitAccountFragment newInstance(String type) {
        Bundle bundle=new Bundle();
        DialogQuitAccountFragment fragment=new DialogQuitAccountFragment();
        bundle.putSerializable("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_quit_account;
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

    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.tv_cancel, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finishSelf();
                break;
            case R.id.tv_call:
                // Posts first and then closes; the dialog does not wait for any reply.
                EventBus.getDefault().post(new MessageEvent(EventTag.togoout));
                finishSelf();
                break;
        }
    }
}
