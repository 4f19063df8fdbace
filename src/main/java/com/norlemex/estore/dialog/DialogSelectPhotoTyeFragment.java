/*
 * Shows a dialog anchored to the bottom of the screen that offers two ways to add photos: taking a
 * picture or choosing from the album. Each choice first requests runtime permissions through
 * AndPermission. When they are granted it starts the PhotoPicker against the host activity; when
 * they are denied it shows PermissionDialog with an explanation. The album picker limits the count
 * to 6 minus the size passed to newInstance.
 */
package com.norlemex.estore.dialog;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.utils.PermissionDialog;
import com.walkermanx.photopicker.PhotoPicker;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class DialogSelectPhotoTyeFragment extends BaseDialogFragment {
    @BindView(R.id.ll_select_1)
    LinearLayout llSelect1;
    @BindView(R.id.ll_select_2)
    LinearLayout llSelect2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Passed to the album picker as the already-selected photos.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * The count of photos the caller already has, read from the "size" argument in initData and
     * used to cap the album selection.
     */
    private int mSize;

    public static DialogSelectPhotoTyeFragment newInstance(int size) {
        Bundle bundle = new Bundle();
        DialogSelectPhotoTyeFragment fragment = new DialogSelectPhotoTyeFragment();
        // The int is boxed to Integer for putSerializable, which is why initData casts it back to
        // Integer.
        bundle.putSerializable("size", size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_select_photo_tye;
    }
    @Override
    protected void initData() {
        // Unboxing throws NullPointerException if the fragment was created without the "size"
        // argument.
        mSize=(Integer)getArguments().getSerializable("size");
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Anchors the dialog to the bottom of the screen.
        mWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置窗口宽度为手机屏幕宽度
        mWindow.setLayout(-1, -2);
    }

    @Override
    protected void initDialog(Dialog mDialog) {
        super.initDialog(mDialog);
        //设置点击空白处消失
        mDialog.setCanceledOnTouchOutside(true);
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_select_1, R.id.ll_select_2,R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_1:
                // finishSelf follows at once, without waiting for the permission result; the
                // callbacks only use mActivity.
                takePhoto();
                finishSelf();
                break;
            case R.id.ll_select_2:
                selectAlbum();
                finishSelf();
                break;
            case R.id.tv_cancel:
                finishSelf();
                break;
        }
    }
    public void takePhoto() {
        // Camera capture needs storage access as well as the camera, so all three permissions are
        // requested together.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        AndPermission.with(mActivity)
                .runtime()
                .permission(perms)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        openCamera();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionDialog.showPermission(mActivity,"拍照需要获取存储权限，和拍照权限");
                    }
                }).start();
    }

    private void openCamera() {
        // Opens the picker straight in camera mode without cropping, tinted with the app's primary
        // colors and holo red dark, and started on mActivity so the result goes to the activity.
        PhotoPicker.builder()
                .setOpenCamera(true)
                .setCrop(false)
                .setThemeColors(R.color.colorPrimary, R.color.colorPrimaryDark,
                        android.R.color.holo_red_dark)
                .setToolbarTitleMarginStart(R.dimen.__picker_toolbar_title_margin_start)
                .start(mActivity);
    }


    public void selectAlbum() {
        // The album request asks only for storage, so denying the camera does not keep the album
        // from opening.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AndPermission.with(mActivity)
                .runtime()
                .permission(perms)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        goPhotoAlbum();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionDialog.showPermission(mActivity,"调用相册需要获取存储权限");
                    }
                }).start();
    }

    private void goPhotoAlbum() {
        // With mSize 2 the picker allows up to 4 more photos. Preview is on, and the in-grid
        // camera entry is hidden because taking a picture is offered as its own option.
        PhotoPicker.builder()
                .setPhotoCount((6-mSize))
                .setShowCamera(false)
                .setPreviewEnabled(true)
                .setSelected(selectedPhotos)
                .start(mActivity);
    }
}
