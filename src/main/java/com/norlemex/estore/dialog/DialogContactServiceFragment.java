/*
 * Dialog fragment offering contact actions in a full-width, content-height window that also closes
 * on an outside tap. initView bolds the content text. A click either starts a phone call to a
 * fixed number, passes a fixed account number to QQutlis.joinQQ, or only closes, and every branch
 * then dismisses the dialog.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.utils.PhoneUtlis;
import com.norlemex.estore.utils.QQutlis;

public class DialogContactServiceFragment extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * The value goes into a Bundle through setArguments, so it survives the system recreating the
     * fragment.
     */
    public static DialogContactServiceFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        DialogContactServiceFragment fragment = new DialogContactServiceFragment();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Fake bold is set on the paint, which makes the text bold without needing a bold
        // typeface.
        TextView tvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        TextPaint tp = tvContent.getPaint();
        tp.setFakeBoldText(true);
    }

    // 非底部弹出框,例如是要设置宽高,要重写此方法
    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart; the dialog spans the full width and is only as tall as its
        // content.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_call})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id: tv_cancel starts a phone call, tv_call runs the QQ
        // join, and iv_close only closes.
        switch (view.getId()) {
            case R.id.iv_close:
                finishSelf();
                break;
            case R.id.tv_cancel:
                PhoneUtlis.call(mActivity, "400-000-0000");
                finishSelf();
                break;
            case R.id.tv_call:
                QQutlis.joinQQ(mActivity, "100000000");
                finishSelf();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_contact;
    }


}
