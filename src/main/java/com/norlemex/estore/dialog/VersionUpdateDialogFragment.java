/*
 * Shows the update offer: newInstance puts content, version name and the mandatory flag into the
 * arguments, initData turns the flag into mMandatory, and initView fills the texts, records the
 * time of showing and hides "later" when forced. The caller must set the submit listener before
 * the update button is tapped, since the update itself is done there. onClick runs that listener
 * and then closes the dialog unless the update is mandatory.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.listener.AntiShakeClickListener;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.utils.SpUtils;

/**
 * Offers a newer version of the app: what it brings and the version installed. Update hands over
 * to the caller's submit listener (download, then install); "later" closes it, except for a forced
 * update (mandatoryUpdate "1"), which stays until the user updates. Each showing is kept in
 * SpUtils as hint_update_time, from which MainActivity spaces the hints of a forced update.
 */
public class VersionUpdateDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private AntiShakeClickListener mSubmitClickListener;
    /**
     * True only when mandatoryUpdate is exactly "1"; it decides cancelability, whether "later" is
     * visible and whether a tap closes the dialog.
     */
    private boolean mMandatory;

    public static VersionUpdateDialogFragment newInstance(String downloadLink, String content, String versionName,
                                                          String mandatoryUpdate) {
        Bundle bundle = new Bundle();
        VersionUpdateDialogFragment fragment = new VersionUpdateDialogFragment();
        bundle.putString("content", content);
        bundle.putString("versionName", versionName);
        bundle.putString("mandatoryUpdate", mandatoryUpdate);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * If no listener is set, the update button does nothing but close a non-mandatory dialog.
     */
    public void setSubmitClickListener(AntiShakeClickListener listener) {
        mSubmitClickListener = listener;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_version_update;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // Outside touches never close it, whether mandatory or not; only the buttons or, when
        // allowed, the back key do.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        // TextUtils.equals accepts null, so a missing flag counts as not mandatory; for example
        // "1" gives true, while "0" or null gives false.
        mMandatory = TextUtils.equals(getArguments().getString("mandatoryUpdate"), "1");
        // With mMandatory true, setCancelable(false) also blocks the back key, so the only way out
        // is the update button.
        setCancelable(!mMandatory);
    }

    @Override
    protected void initView() {
        // Written each time the view is built, which is each time the dialog is shown, so the
        // stored value is the last showing in milliseconds.
        SpUtils.getInstance().put("hint_update_time", System.currentTimeMillis());
        ((TextView) mRootView.findViewById(R.id.tv_current_version))
                .setText(getString(R.string.lgn_current_version, getArguments().getString("versionName")));
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText(getArguments().getString("content"));
        mRootView.findViewById(R.id.tv_update).setOnClickListener(this);
        View later = mRootView.findViewById(R.id.tv_later);
        // GONE removes the "later" button from the layout when the update is forced, so only the
        // update button remains.
        later.setVisibility(mMandatory ? View.GONE : View.VISIBLE);
        later.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initWindow() {
        // Overrides the base window setup: centred, full width, height from the content.
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        // The listener gets the clicked view, so it can tell which dialog button started the
        // update.
        if (view.getId() == R.id.tv_update && mSubmitClickListener != null) {
            mSubmitClickListener.onClick(view);
        }
        // A mandatory dialog stays open even after the update tap, so the user cannot get past it
        // by tapping.
        if (!mMandatory) {
            finishSelf();
        }
    }
}
