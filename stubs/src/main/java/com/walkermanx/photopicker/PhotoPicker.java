package com.walkermanx.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for PhotoPicker (com.walkermanx, not served), written from this app's callers.
 * start(activity) opens {@link PhotoPickerActivity}, which hands the choosing to the system's
 * image picker or camera app and gives the activity a result: request code 233 with the chosen
 * paths under "SELECTED_PHOTOS" (ArrayList of String), or, after setOpenCamera(true), request code
 * 101 with the photo's path under "CAMEAR_PATH". The paths are files of this app's own.
 * The theme colours, toolbar margin, crop, camera tile and preview options only concern the
 * library's own picking screens, which the system pickers replace; they are kept in the intent.
 */
public class PhotoPicker {
    static final int REQUEST_PICK = 233;
    static final int REQUEST_CAMERA = 101;
    static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String KEY_CAMERA_PATH = "CAMEAR_PATH";
    static final String EXTRA_OPEN_CAMERA = "OPEN_CAMERA";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent intent = new Intent();
        private boolean openCamera;

        public PhotoPickerBuilder setOpenCamera(boolean openCamera) {
            this.openCamera = openCamera;
            intent.putExtra(EXTRA_OPEN_CAMERA, openCamera);
            return this;
        }

        public PhotoPickerBuilder setCrop(boolean crop) {
            intent.putExtra("CROP", crop);
            return this;
        }

        public PhotoPickerBuilder setThemeColors(int colorPrimary, int colorPrimaryDark, int colorAccent) {
            intent.putExtra("THEME_COLORS", new int[]{colorPrimary, colorPrimaryDark, colorAccent});
            return this;
        }

        public PhotoPickerBuilder setToolbarTitleMarginStart(int dimenResId) {
            intent.putExtra("TOOLBAR_TITLE_MARGIN_START", dimenResId);
            return this;
        }

        /**
         * 最多选几张（含 setSelected 的）
         */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            intent.putExtra("SHOW_CAMERA", showCamera);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            intent.putExtra("PREVIEW_ENABLED", previewEnabled);
            return this;
        }

        /**
         * 已选的照片，会排在结果的最前面
         */
        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            intent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, selected);
            return this;
        }

        public void start(Activity activity) {
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, openCamera ? REQUEST_CAMERA : REQUEST_PICK);
        }
    }
}
