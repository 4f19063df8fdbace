/*
 * Tells the user that a bank card must be unbound through customer service, in a full-width
 * dialog. Only the confirm button or an outside touch closes it, and nothing else happens on
 * closing.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;

/**
 * Tells the user that a bank card is unbound through customer service; its button closes it.
 */
public class DialogUnbinkBkErrorFragment extends BaseDialogFragment {

    public static DialogUnbinkBkErrorFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        DialogUnbinkBkErrorFragment fragment = new DialogUnbinkBkErrorFragment();
        // The type is stored as a Serializable holding a String.
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_unbind_error;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // An outside touch closes it as well, with the same result as confirm.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied after super.onStart, once the dialog is showing: full screen width, height
        // following the content.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Confirm only closes the dialog; it passes nothing back to the caller.
        mRootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
    }

    @Override
    protected void loadData() {
    }
}
