package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.utils.DotDoubleUtils;

/**
 * Takes the buyer's offer for a store ("id", asking "price" in yuan) and hands it to the store
 * detail screen, which submits it and tells the server's answer.
 */
public class DialogBargainFragment extends BaseDialogFragment implements View.OnClickListener {
    private EditText etPrice;

    public static DialogBargainFragment newInstance(String id, double price) {
        Bundle bundle = new Bundle();
        DialogBargainFragment fragment = new DialogBargainFragment();
        bundle.putString("id", id);
        bundle.putDouble("price", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_bargain;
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
        etPrice = mRootView.findViewById(R.id.et_price);
        ((TextView) mRootView.findViewById(R.id.tv_price)).setText(getString(R.string.home_bargain_price,
                DotDoubleUtils.saveDoubleTow(getArguments().getDouble("price") / 10000.0)));
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // The server checks the offer (empty, above the asking price, too low, repeated) and
            // the detail screen shows its answer.
            ((StoreDetailsActivity) mActivity).submitBargainPrice(etPrice.getText().toString().trim(),
                    getArguments().getString("id"));
        }
        finishSelf();
    }
}
