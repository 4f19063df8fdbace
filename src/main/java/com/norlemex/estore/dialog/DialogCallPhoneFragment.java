/*
 * Shows the service number and two buttons: call dials it through PhoneUtlis, cancel does nothing
 * more. Either button then closes the dialog, as does a touch outside it.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.utils.PhoneUtlis;

/**
 * Offers to call the customer service hotline.
 */
public class DialogCallPhoneFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * The same constant is both shown and dialled, so the displayed number and the called number
     * cannot differ.
     */
    private static final String SERVICE_PHONE = "400-000-0000";

    public static DialogCallPhoneFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        DialogCallPhoneFragment fragment = new DialogCallPhoneFragment();
        // Stored as a Serializable; the value is a String.
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_call_phone;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_phone)).setText(SERVICE_PHONE);
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_call).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_call) {
            // Only the call button dials; any other click falls through to the close below.
            PhoneUtlis.call(mActivity, SERVICE_PHONE);
        }
        // Reached on both buttons, so the dialog closes whether the user called or cancelled.
        finishSelf();
    }
}
