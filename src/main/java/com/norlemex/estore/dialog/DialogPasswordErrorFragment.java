/*
 * Notice dialog that a tap outside the window does not dismiss. The tv_konw control, which
 * initView wires to finishSelf, is the only close action this class sets up. onStart sizes the
 * window to full width and content height.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;

public class DialogPasswordErrorFragment extends BaseDialogFragment {
    public static DialogPasswordErrorFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        DialogPasswordErrorFragment fragment = new DialogPasswordErrorFragment();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        mRootView.findViewById(R.id.tv_konw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
    }

    // 非底部弹出框,例如是要设置宽高,要重写此方法
    @Override
    public void onStart() {
        super.onStart();
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // Set to false, unlike the other dialogs here, so a stray outside tap cannot dismiss it;
        // this setting does not affect the back key.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_password_error;
    }

}
