/*
 * Shows a centred, full-width hint with a text and a left and a right button, whose three texts
 * come from the arguments built by newInstance. Callers create it with newInstance, attach
 * listeners with the two setters before it is shown, and then show it. A tap on either button
 * closes the dialog first and only then calls that side's listener. Touching outside does not
 * close it, so the buttons are the way out.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;

/**
 * A hint with two buttons. Either button closes it and then runs the listener set for that side,
 * if any.
 */
public class CommontHintFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Called after a left-button tap, once the dialog has been asked to close.
     */
    public interface ClickLeftBtListener {
        void onClickLeftBt();
    }

    /**
     * Called after a right-button tap, once the dialog has been asked to close.
     */
    public interface ClickRightBtListener {
        void onClickRightBt();
    }

    private ClickLeftBtListener mClickLeftBtListener;
    private ClickRightBtListener mClickRightBtListener;

    /**
     * All three strings go into the arguments Bundle, so they are read again by initView whenever
     * the view is built; a null text simply leaves that view empty.
     */
    public static CommontHintFragment newInstance(String hint, String leftText, String rightText) {
        Bundle bundle = new Bundle();
        CommontHintFragment fragment = new CommontHintFragment();
        bundle.putString("hint", hint);
        bundle.putString("leftText", leftText);
        bundle.putString("rightText", rightText);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null listener is allowed: the left button then only closes the dialog.
     */
    public void setmClickLeftBtListener(ClickLeftBtListener clickLeftBtListener) {
        mClickLeftBtListener = clickLeftBtListener;
    }

    public void setmClickRightBtListener(ClickRightBtListener clickRightBtListener) {
        mClickRightBtListener = clickRightBtListener;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_commont_hint;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // Outside touches are ignored so that the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart, once the dialog is showing, so the window spans the screen
        // width while its height follows the content.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_hint)).setText(getArguments().getString("hint"));
        // Both buttons share this class as their click listener; onClick tells them apart by view
        // id.
        TextView left = mRootView.findViewById(R.id.tv_left_bt);
        TextView right = mRootView.findViewById(R.id.tv_right_bt);
        left.setText(getArguments().getString("leftText"));
        right.setText(getArguments().getString("rightText"));
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View view) {
        // Closing comes before the listener call, so a listener that opens another screen or
        // dialog does so with this one already dismissed.
        finishSelf();
        // Each branch also needs its listener to be set; for example a right tap with no right
        // listener matches neither branch and only closes the dialog.
        if (view.getId() == R.id.tv_left_bt && mClickLeftBtListener != null) {
            mClickLeftBtListener.onClickLeftBt();
        } else if (view.getId() == R.id.tv_right_bt && mClickRightBtListener != null) {
            mClickRightBtListener.onClickRightBt();
        }
    }
}
