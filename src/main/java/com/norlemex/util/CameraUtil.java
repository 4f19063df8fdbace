/*
 * Helpers for getting an image from the camera or gallery and preparing it for use. The two start
 * methods launch system activities whose result arrives in the caller's onActivityResult.
 * queryPhotoPath turns a returned Uri into a file path, copyFile copies that file under a
 * time-based name, and getBitmapByPath loads it downsampled and JPEG-recompressed. Failures come
 * back as an empty string or null rather than exceptions, so callers must check the result.
 */
package com.norlemex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.norlemex.common.CheckSdcard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照/相册图片工具类
 */
public class CameraUtil {

	/**
	 * 打开相机, 照片存到 filePath
	 */
	public static void startCameraImages(Activity activity, int requestCode, String filePath) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the full-size photo to this file, and the caller then reads it
		// from filePath.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 打开相册选一张图片
	 */
	public static void startLocalImages(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 相册返回的 uri 对应的文件路径; 取不到时为空
	 */
	public static String queryPhotoPath(Context context, Uri uri) {
		if (uri == null) {
			return "";
		}
		// File Uris already carry the path, so no query is needed.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			// Asks the content resolver for the DATA column, which holds a media-store file path;
			// a cursor without that column makes getColumnIndexOrThrow throw, which is caught and
			// yields an empty string.
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every exit, including the return from inside the try.
			if (cursor != null) {
				cursor.close();
			}
		}
		return "";
	}

	/**
	 * 把文件复制到 fileDir 下 (文件名为当前时间), 返回复制后的路径; 失败时为空
	 */
	public static String copyFile(Context context, String srcPath, String fileDir) {
		if (srcPath == null || srcPath.length() == 0 || !new File(srcPath).exists()) {
			return "";
		}
		// Keeps the extension only when the last dot comes after the last slash: /a.b/photo gives
		// .jpg, while /dcim/p.png gives .png.
		String suffix = srcPath.lastIndexOf('.') > srcPath.lastIndexOf('/') ? srcPath.substring(srcPath.lastIndexOf('.')) : ".jpg";
		// The target path comes from CheckSdcard.isExitsSdcard, given the current time in
		// Constant.DATE_FORMAT1 plus the suffix as the name, and fileDir.
		String target = CheckSdcard.isExitsSdcard(context, DateUtil.getCurrentDate(Constant.DATE_FORMAT1) + suffix, fileDir);
		InputStream in = null;
		OutputStream out = null;
		try {
			// Creates missing parent folders before the output stream is opened.
			new File(target).getParentFile().mkdirs();
			in = new FileInputStream(srcPath);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks until read reports no more bytes.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return target;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 删除文件
	 */
	public static void deleteFileByPath(String path) {
		if (path != null && path.length() > 0) {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * 按最大宽高缩小读取图片, 再以 quality 压缩成 JPEG; 读不到时为 null
	 */
	public static Bitmap getBitmapByPath(String path, int quality, float maxWidth, float maxHeight) {
		if (path == null || !new File(path).exists()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// First pass reads only the image size, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while halving again would still reach either limit. For 4000x3000
		// with limits 1000x1000, 4000/2 and 4000/4 reach 1000 but 4000/8 does not, so sample is 4
		// and the bitmap decodes at 1000x750.
		while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Decodes the JPEG bytes back, so the result carries the compression loss; if that decode
		// fails, the uncompressed bitmap is returned.
		Bitmap compressed = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
		return compressed != null ? compressed : bitmap;
	}
}
