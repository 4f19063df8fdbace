/*
 * Download progress dialog built in code: a horizontal bar, a text of downloaded and total
 * megabytes, and a cancel button. The caller sets the total size with setFileSize and then feeds
 * percentages to setProgress. The megabyte text is derived from both, so without a size it reads
 * 0.00M/0.00M.
 */
package com.norlemex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlemex.dialog.DialogCallBack;

/**
 * 下载进度框: 进度条、已下载/总大小和取消按钮
 */
public class DialogDownProgress extends Dialog {

	private final ProgressBar progressBar;
	private final TextView textProgress;
	private long fileSize;
	private DialogCallBack callBack;

	public DialogDownProgress(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(40, 40, 40, 40);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// The bar works in percent, matching setProgress's 0-100 input.
		progressBar.setMax(100);
		layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textProgress = new TextView(context);
		textProgress.setGravity(Gravity.END);
		layout.addView(textProgress);
		Button btnCancel = new Button(context);
		btnCancel.setText(android.R.string.cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					// The callback runs before dismiss, and dismiss happens even without a
					// callback.
					callBack.setCancelCallBack();
				}
				dismiss();
			}
		});
		layout.addView(btnCancel);
		setContentView(layout);
	}

	/** 文件总字节数 */
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	/** 下载进度, 0-100 */
	public void setProgress(int progress) {
		progressBar.setProgress(progress);
		// Downloaded bytes are fileSize * progress / 100 in long arithmetic: 10485760 bytes at 50
		// gives 5.00M/10.00M. String.format uses the default locale, so the decimal separator may
		// be a comma.
		textProgress.setText(String.format("%.2fM/%.2fM", fileSize * progress / 100 / 1024.0 / 1024.0, fileSize / 1024.0 / 1024.0));
	}

	/** 点取消时的回调 */
	public void setCancel(DialogCallBack callBack) {
		this.callBack = callBack;
	}
}
