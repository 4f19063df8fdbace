/*
 * Static helpers that build the app's dialogs from one layout: a one-button alert, a
 * cancel/confirm pair, a confirm with an input field, and a date picker. The current dialog and
 * its input field are kept in static fields. Every show path calls close() first, so opening a
 * dialog dismisses the previous one. The buttons run the caller's listeners and do not dismiss
 * anything themselves, so callers call close(). Typed text must be read with getViewWithEdit()
 * before that call.
 */
package com.norlemex.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norlemex.estore.R;

/**
 * 提示框: 提示、确认、带输入框的确认和日期选择; 同一时间只显示一个, close() 关闭它
 */
public class FragmentDialog {

	/**
	 * The dialog shown most recently, or null; close() dismisses it and clears it.
	 */
	private static Dialog dialog;
	/**
	 * Set for every dialog built by show, but visible only in the input variant.
	 */
	private static EditText editText;

	/**
	 * 只有一个按钮的提示框
	 */
	public static void mAlert(Activity activity, String title, String content, View.OnClickListener okListener) {
		show(activity, title, content, null, null, activity.getString(R.string.common_confirm), null, okListener, false);
	}

	/**
	 * 确认框: 取消、确定
	 */
	public static void mConfirm(Activity activity, String title, String content, View.OnClickListener cancelListener,
			View.OnClickListener okListener) {
		mConfirm(activity, title, content, activity.getString(R.string.common_cancel), activity.getString(R.string.common_confirm),
				cancelListener, okListener);
	}

	/**
	 * 确认框, 按钮文字自定
	 */
	public static void mConfirm(Activity activity, String title, String content, String cancelText, String okText,
			View.OnClickListener cancelListener, View.OnClickListener okListener) {
		show(activity, title, content, null, cancelText, okText, cancelListener, okListener, false);
	}

	/**
	 * 带密码输入框的确认框, getViewWithEdit() 取输入的文字
	 */
	public static void mConfirmWithEdit(Activity activity, String title, String hint, View.OnClickListener cancelListener,
			View.OnClickListener okListener) {
		show(activity, title, null, hint, activity.getString(R.string.common_cancel), activity.getString(R.string.common_confirm),
				cancelListener, okListener, true);
	}

	/**
	 * 输入框中的文字
	 */
	public static String getViewWithEdit() {
		// Returns "" when no dialog is open, otherwise the field's text trimmed; close() clears
		// the field, so read it first.
		return editText == null ? "" : editText.getText().toString().trim();
	}

	/**
	 * 日期选择框, month 从0开始
	 */
	public static void datePickerDialog(Activity activity, DatePickerDialog.OnDateSetListener listener,
			DialogInterface.OnKeyListener keyListener, String title, int year, int month, int day) {
		// Replaces any open dialog, so the picker is also reachable by close().
		close();
		DatePickerDialog picker = new DatePickerDialog(activity, listener, year, month, day);
		picker.setTitle(title);
		picker.setOnKeyListener(keyListener);
		dialog = picker;
		// If the activity is finishing, the picker is built and stored but never shown.
		if (!activity.isFinishing()) {
			picker.show();
		}
	}

	/**
	 * 关闭当前的提示框
	 */
	public static void close() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Both fields are cleared even when the dialog was not showing, so a dismissed instance is
		// never read again.
		dialog = null;
		editText = null;
	}

	private static void show(Activity activity, String title, String content, String hint, String cancelText, String okText,
			View.OnClickListener cancelListener, View.OnClickListener okListener, boolean withEdit) {
		close();
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.common_fragment_dialog);
		// Back and outside taps do nothing, so only a button listener that calls close() gets rid
		// of it.
		dialog.setCancelable(false);

		TextView textTitle = (TextView) dialog.findViewById(R.id.text_dialog_title);
		textTitle.setText(title);
		TextView textContent = (TextView) dialog.findViewById(R.id.text_dialog_content);
		textContent.setText(content);
		// Null or empty content hides the message row, as in the input-field confirm, which passes
		// null.
		textContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
		editText = (EditText) dialog.findViewById(R.id.edit_dialog);
		editText.setHint(hint);
		editText.setVisibility(withEdit ? View.VISIBLE : View.GONE);

		Button btnCancel = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
		btnCancel.setText(cancelText);
		// A null cancel text hides the cancel button, which is how mAlert ends up with one button;
		// the OK button always shows.
		btnCancel.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
		btnCancel.setOnClickListener(cancelListener);
		Button btnOk = (Button) dialog.findViewById(R.id.btn_dialog_ok);
		btnOk.setText(okText);
		btnOk.setOnClickListener(okListener);

		// A finishing activity has no valid window, so showing is skipped and the dialog stays
		// stored until the next close().
		if (!activity.isFinishing()) {
			dialog.show();
		}
	}
}
