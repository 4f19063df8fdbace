/*
 * Informational dialog with a single acknowledge control. initView makes tv_konw close the dialog,
 * onStart stretches the window to full width with content height, and a tap outside also cancels
 * it.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;

public class DialogFundFormulaFragment extends BaseDialogFragment {

    public static DialogFundFormulaFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        DialogFundFormulaFragment fragment = new DialogFundFormulaFragment();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The listener is attached by hand because this class has no bound fields; the layout must
        // contain tv_konw, since findViewById returns null otherwise and the call on it throws.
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
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_fund_formula;
    }


}
