package com.norlemex.estore.module.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialogs: a panel at the bottom of the screen as wide as the screen, unless a
 * subclass sets its window otherwise in initWindow or onStart. Calls initData, initView and
 * loadData after the views are bound.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected BaseActivity mActivity;
    protected View mRootView;
    protected Window mWindow;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initDialog(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(attachLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initData();
        initView();
        loadData();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow = getDialog().getWindow();
        initWindow();
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void loadData();

    protected void initDialog(Dialog dialog) {
    }

    protected void initWindow() {
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** Closes this dialog. */
    protected void finishSelf() {
        dismissAllowingStateLoss();
    }
}
