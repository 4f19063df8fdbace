package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;

/**
 * A message with two buttons. Each button runs its listener, if one is set, and closes the dialog.
 */
public class CommontHintFragment extends BaseDialogFragment implements View.OnClickListener {
    private ClickLeftBtListener mClickLeftBtListener;
    private ClickRightBtListener mClickRightBtListener;

    public static CommontHintFragment newInstance(String content, String left, String right) {
        Bundle bundle = new Bundle();
        CommontHintFragment fragment = new CommontHintFragment();
        bundle.putSerializable("content", content);
        bundle.putSerializable("left", left);
        bundle.putSerializable("right", right);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setmClickLeftBtListener(ClickLeftBtListener clickLeftBtListener) {
        mClickLeftBtListener = clickLeftBtListener;
    }

    public void setmClickRightBtListener(ClickRightBtListener clickRightBtListener) {
        mClickRightBtListener = clickRightBtListener;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_commont_hint;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText((String) getArguments().getSerializable("content"));
        TextView left = mRootView.findViewById(R.id.tv_left);
        TextView right = mRootView.findViewById(R.id.tv_right);
        left.setText((String) getArguments().getSerializable("left"));
        right.setText((String) getArguments().getSerializable("right"));
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left && mClickLeftBtListener != null) {
            mClickLeftBtListener.onClickLeftBt();
        } else if (view.getId() == R.id.tv_right && mClickRightBtListener != null) {
            mClickRightBtListener.onClickRightBt();
        }
        finishSelf();
    }

    public interface ClickLeftBtListener {
        void onClickLeftBt();
    }

    public interface ClickRightBtListener {
        void onClickRightBt();
    }
}
