/*
 * Shows a notification prompt. Tapping its text asks for the notification permission through
 * AndPermission, and its close icon dismisses it. initView wires both listeners. The request's
 * rationale step closes this dialog before letting the request continue, and the granted and
 * denied actions do nothing. The window spans the full width, and outside taps dismiss it.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public class DialogPushNotificationFragment extends BaseDialogFragment {

    @BindView(R.id.tv_noti)
    TextView tvNoti;
    @BindView(R.id.iv_closed)
    ImageView ivClosed;

    /**
     * Stores the type string under "type" in the arguments.
     */
    public static DialogPushNotificationFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        DialogPushNotificationFragment fragment = new DialogPushNotificationFragment();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Each tap on the text builds and starts a new permission request.
        tvNoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is built on the hosting activity, not on this fragment.
                AndPermission.with(getActivity())
                        .notification()
                        .permission()
                        .rationale(new Rationale<Void>() {
                            @Override
                            public void showRationale(Context context, Void data, RequestExecutor executor) {
                                // The dialog is closed first, then executor.execute() lets the
                                // paused request go on; without execute() the request would stop
                                // at this step.
                                finishSelf();
                                executor.execute();
                            }
                        })
                        .onGranted(new Action<Void>() {
                            @Override
                            public void onAction(Void data) {

                            }
                        })
                        .onDenied(new Action<Void>() {
                            @Override
                            public void onAction(Void data) {


                            }
                        })
                        .start();
            }
        });

        ivClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishSelf();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and wrapped height, applied after super.onStart().
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        // Unlike the pay dialogs, a tap outside dismisses this one.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_push_notification;
    }
}
