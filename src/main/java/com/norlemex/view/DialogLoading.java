/*
 * Keeps one loading dialog for the whole app in static fields. The public show, hide and refresh
 * calls become Messages to a static Handler whose callback builds, cancels or retitles the dialog.
 * The Handler binds to the looper of the thread that first loads this class, so that thread needs
 * a looper. showLoading records the activity that every later step uses.
 */
package com.norlemex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlemex.R;

/**
 * 加载提示框
 */
public class DialogLoading {
	/** 上下文 */
	private static Activity activity;
	/** 加载views */
	private static Dialog loadingView;
	/** 枚举状态 */
	public enum STATUS {
		/**
		 * Each value's number is what travels in Message.what.
		 */
		SHOW(0), HIDE(1), REFRESH(2);
		/** 值 */
		private int value = 0;

		STATUS(int value) {
			this.value = value;
		}
		public int value() {
			return this.value;
		}
		/**
		 * Any unknown number maps to SHOW.
		 */
		public static STATUS valueOf(int value) {
			switch (value) {
			case 0:
				return SHOW;
			case 1:
				return HIDE;
			case 2:
				return REFRESH;
			}
			return SHOW;
		}
	}
	/** 控制块 */
	private static Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (STATUS.valueOf(msg.what)) {
			case SHOW:
				// arg1 of 1 means cancelable; obj carries the text.
				showLoadingViewInWindow(msg.arg1 == 1 ? true : false, String.valueOf(msg.obj));
				break;
			case HIDE:
				hideLoadingViewInWindow();
				break;
			case REFRESH:
				refreshLoadingView(String.valueOf(msg.obj));
				break;
			}
			return false;
		}
	});

	/**
	 * 显示加载框
	 * 
	 * @param cancelable 是否允许退出
	 * @param loading 小标签，为空，则自动选取默认的本地化提示语句
	 */
	public static void showLoading(Activity oldActivity, boolean cancelable, String loading) {
		// The stored activity is replaced on every call, even when a dialog is already showing.
		activity = oldActivity;
		// Checked before the message is handled, so two quick calls can both post SHOW; the check
		// inside run catches the second.
		if (loadingView == null || !loadingView.isShowing()) {
			// Empty text is replaced by the common_loading string.
			loading = TextUtils.isEmpty(loading) ? activity.getString(R.string.common_loading) : loading;
			Message msg = new Message();
			msg.what = STATUS.SHOW.value();
			msg.arg1 = cancelable ? 1 : 0;
			msg.obj = loading;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 隐藏掉加载提示
	 */
	public static void hideLoading() {
		// Posted even when nothing is showing; the handler then does nothing.
		handler.sendEmptyMessage(STATUS.HIDE.value());
	}

	/**
	 * 刷新加载框
	 * 
	 * @param loading 小标签
	 */
	public static void refreshLoadingMessage(String loading) {
		// Only updates a dialog already visible; otherwise the text is dropped.
		if (loadingView != null && loadingView.isShowing()) {
			Message msg = new Message();
			msg.what = STATUS.REFRESH.value();
			msg.obj = loading;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 显示加载框
	 * 
	 * @param cancelable 是否允许退出
	 * @param loading 小标签
	 */
	private static void showLoadingViewInWindow(final boolean cancelable, final String loading) {
		// Catches only errors raised while posting; errors inside run occur later on the UI
		// thread.
		try {
			activity.runOnUiThread(new Runnable() {
				@SuppressLint("InflateParams")
				@Override
				public void run() {
					// Stops a second queued SHOW from stacking another dialog over the first.
					if (loadingView != null && loadingView.isShowing()) {
						return;
					}
					View v = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
					LinearLayout layout = (LinearLayout) v.findViewById(R.id.ll_dialog_tip);
					final ImageView imageTip = (ImageView) v.findViewById(R.id.img_dialog_tip);
					// 动画
					RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					rotate.setDuration(800);
					rotate.setInterpolator(new LinearInterpolator());
					rotate.setRepeatCount(Animation.INFINITE);
					rotate.setRepeatMode(Animation.RESTART);
					rotate.startNow();
					imageTip.setAnimation(rotate);
					// 提示语
					TextView tipText = (TextView) v.findViewById(R.id.text_dialog_tip);
					if (!TextUtils.isEmpty(loading)) {
						tipText.setVisibility(View.VISIBLE);
						tipText.setText(loading);
					} else {
						tipText.setVisibility(View.GONE);
						// Without text, 30 px padding on every side keeps the icon framed.
						imageTip.setPadding(30, 30, 30, 30);

					}
					loadingView = new Dialog(activity, R.style.loading_dialog);
					loadingView.setCancelable(cancelable);
					// The inner LinearLayout, not the inflated root, becomes the content.
					loadingView.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					Window window = loadingView.getWindow();
					// 设置背景变暗程度
					WindowManager.LayoutParams wl = window.getAttributes();
					// Dims the screen behind to half.
					wl.dimAmount = 0.5f;
					window.setAttributes(wl);
					// 设置显示
					if (activity != null && !activity.isFinishing()) {
						loadingView.show();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏掉加载对话框
	 */
	private static void hideLoadingViewInWindow() {
		try {
			if (loadingView != null && loadingView.isShowing()) {
				// Does nothing unless a dialog is visible.
				loadingView.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 刷新提示语
	 */
	private static void refreshLoadingView(String loading) {
		if (loadingView != null && loadingView.isShowing()) {
			// Looks up the text view inside the live dialog.
			TextView textView = (TextView) loadingView.findViewById(R.id.text_dialog_tip);
			textView.setText(loading);
		}
	}
}
