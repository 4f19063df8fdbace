/*
 * Checks a server for a newer app version, asks the user, downloads the APK and hands it to the
 * system installer. It is a lazily created singleton, and init must run before any other call
 * because it supplies the activity, the DLManager and the MainDao the rest depend on. checkUpdate
 * reports a boolean and an Update through UpdateCallBack, matching the parameters of the public
 * updateApkVersion, which shows the confirm dialog. Confirming calls the private overload, which
 * reuses a local file of the expected size or downloads one with a progress dialog, then installs
 * it.
 */
package com.norlemex.estore.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.DLTaskListener;

import com.norlemex.common.CheckSdcard;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.VolleyHelp;
import com.norlemex.dialog.DialogCallBack;
import com.norlemex.dialog.FragmentDialog;
import com.norlemex.estore.R;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Update;
import com.norlemex.util.PackageUtil;
import com.norlemex.view.DialogLoading;

import java.io.File;

/**
 * 更新工具类
 */
public class UpdateManager {
	private static UpdateManager updateManager;
	private DLManager dlManager;
	/**
	 * Set only by init; every dialog, string lookup and install uses it, so calling init again
	 * retargets all later work.
	 */
	private Activity activity;
	private MainDao mainDao;

	private UpdateManager() {

	}

	/**
	 * Synchronized so two threads calling at once cannot each create an instance.
	 */
	public static synchronized UpdateManager getInstance() {
		if (updateManager == null) {
			updateManager = new UpdateManager();
		}
		return updateManager;
	}

	/**
	 * Must run before checkUpdate or updateApkVersion, since those read activity and mainDao
	 * without further setup.
	 */
	public void init(Activity activity) {
		this.activity = activity;
		this.dlManager = DLManager.getInstance(activity);
		this.mainDao = new MainDao();
	}

	/**
	 * 检查最新版本
	 * 
	 * @param showTip
	 * @param callBack
	 */
	public void checkUpdate(final boolean showTip, final UpdateCallBack callBack) {
		// The spinner is optional, but both callbacks below always post hideLoading.
		if (showTip) {
			DialogLoading.showLoading(activity, true, "");
		}
		VolleyHelp volleyHelp = VolleyHelp.newInstance();
		volleyHelp.get(showTip, UpdateManager.class.getSimpleName(), mainDao.checkUpdate(), activity.getString(R.string.version_fail), new IVolleyHelp() {
			@Override
			public void onResponse(String response) {
				DialogLoading.hideLoading();
				Update update = mainDao.parseUpdate(response);
				// Update only when parsing succeeds and the server code is strictly greater:
				// server 12 against installed 12 reports false with the parsed Update.
				if (update != null && update.getVersionCode() > PackageUtil.getCode(activity)) {
					// 升级
					callBack.setUpdateCallBack(true, update);
				} else {
					// 不升级
					callBack.setUpdateCallBack(false, update);
				}
			}

			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
				// A failed request reports false with null.
				callBack.setUpdateCallBack(false, null);
			}
		});
	}

	/**
	 * 更新apk版本
	 * 
	 * @param showTip 没有新版本时是否提示
	 * @param hasNewVersion 是否有新版本
	 * @param update 更新的资料
	 */
	public void updateApkVersion(final boolean showTip, final boolean hasNewVersion, final Update update) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// A true flag with a null update falls to the else branch.
		if (hasNewVersion && update != null) {
			// The title is the version_new text, two spaces, then the version name.
			FragmentDialog.mConfirm(activity, String.format("%s  %s", activity.getString(R.string.version_new), update.getVersionName()), update.getContent(), activity.getString(R.string.version_cancel), activity.getString(R.string.version_confirm), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FragmentDialog.close();
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FragmentDialog.close();
					updateApkVersion(update);
				}
			});
		} else {
			// With showTip false and nothing new, nothing is shown.
			if (showTip) {
				FragmentDialog.mAlert(activity, activity.getString(R.string.version_tip), activity.getString(R.string.version_no_new), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						FragmentDialog.close();
					}
				});
			}
		}
	}

	/**
	 * 更新apk版本
	 * 
	 * @param update 更新的资料
	 */
	private void updateApkVersion(final Update update) {
		// An empty download link ends the update silently; update must not be null here.
		if (activity == null || activity.isFinishing() || TextUtils.isEmpty(update.getDownloadLink())) {
			return;
		}
		// 先确保软件本地下载目录存在
		File apk = new File(CheckSdcard.isExitsSdcard(activity, "100Estore/Apk/"));
		if (!apk.exists()) {
			apk.mkdirs();
		}
		// 链接加入域名
		update.setDownloadLink(String.format("%s%s", "http://www.shop-download.example", update.getDownloadLink()));
		// 判断是否存在同名同大小的文件，存在则直接安装，不再下载
		File f = new File(CheckSdcard.isExitsSdcard(activity, update.getDownloadLink().substring(update.getDownloadLink().lastIndexOf("/") + 1), "100Estore/Apk/"));
		// A file whose length equals the parsed fileSize is installed directly and no download
		// starts.
		if (f.exists() && f.length() == Long.parseLong(update.getFileSize())) {
			Toast.makeText(activity, R.string.version_exist, Toast.LENGTH_SHORT).show();
			installApkVersion(f);
			return;
		}
		// 开始下载apk文件
		dlManager.dlStart(update.getDownloadLink(), CheckSdcard.isExitsSdcard(activity, "100Estore/Apk/"), new DLTaskListener() {
			@Override
			public void onStart(String fileName, String realUrl) {
				// runOnUiThread puts the dialog on the UI thread whichever thread calls onStart.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The dialog's maximum is the expected file size; both the cancel callback
						// and any dismissal cancel the download by its full link.
						UpdateDialogProgress.showProgressHorizontalDialog(activity, Long.parseLong(update.getFileSize()), new DialogCallBack() {
							@Override
							public void setCancelCallBack() {
								dlManager.dlCancel(update.getDownloadLink());
								UpdateDialogProgress.cancelProgressDialog();
							}
						}, new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								dlManager.dlCancel(update.getDownloadLink());
							}
						});
					}
				});
				super.onStart(fileName, realUrl);

			}

			@Override
			public void onProgress(int progress) {
				UpdateDialogProgress.setProgressDialogProgress(progress);
				super.onProgress(progress);
			}

			@Override
			public void onFinish(File file) {
				// The progress dialog closes before the installer starts.
				UpdateDialogProgress.cancelProgressDialog();
				// 自动安装apk文件
				installApkVersion(file);
				super.onFinish(file);
			}

			@Override
			public void onError(String msg) {
				// On error the dialog closes and the task is cancelled; no message is shown.
				super.onError(msg);
				UpdateDialogProgress.cancelProgressDialog();
				dlManager.dlCancel(update.getDownloadLink());
			}
		});
	}

	/**
	 * 安装apk版本
	 * 
	 * @param file
	 */
	private void installApkVersion(File file) {
		if (file != null && file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// A file URI with the APK MIME type lets the system package installer open it.
			intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
			activity.startActivity(intent);
			// 清除已有缓存
			deleteFilesByDirectory(activity.getCacheDir());
		}
	}

	/**
	 * 删除文件夹下的文件
	 * 
	 * @param directory 文件夹
	 */
	private void deleteFilesByDirectory(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			// Only direct entries are deleted and each delete result is ignored.
			for (File item : directory.listFiles()) {
				item.delete();
			}
		}
	}

}
