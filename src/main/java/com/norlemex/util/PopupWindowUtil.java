/*
 * Creates and shows PopupWindows with a transparent background and returns each one so callers can
 * later pass it to dismiss or isShow. Every window is built focusable.
 */
package com.norlemex.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

/**
 * 弹出框工具类
 */
public class PopupWindowUtil {

	/**
	 * 显示固定高度的PopupWindow
	 * @param view
	 * @param parent
	 * @param height
	 */
	public static PopupWindow showMatchWidth(View view, View parent, int height, PopupWindow.OnDismissListener listener) {
		// Full width, caller-given height, focusable through the last argument.
		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, height, true);
		// A transparent drawable leaves only the supplied view visible.
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		popupWindow.setOnDismissListener(listener);
		// Placed at the top of parent's window with no offset, not relative to parent's position.
		popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
		return popupWindow;
	}

	/**
	 * 显示全屏幕的PopupWindow
	 * @param view
	 * @param parent
	 */
	public static PopupWindow showFixedWidth(View view, View parent) {
		// Sized MATCH_PARENT on both axes and shown as a dropdown below parent.
		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(parent);
		return popupWindow;
	}

	/**
	 * 显示充满整个页面的PopupWindow
	 * 
	 * @param view
	 * @param parent
	 */
	public static PopupWindow showAllPage(View view, View parent) {
		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		// Pinned to the top-left corner of parent's window.
		popupWindow.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, 0, 0);
		return popupWindow;
	}

	/**
	 * 关闭Popup
	 * 
	 * @param popupWindow
	 */
	public static void dismiss(PopupWindow popupWindow) {
		// Null-safe; does nothing when the window is already hidden.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * 是否已显示
	 * 
	 * @param popupWindow
	 */
	public static boolean isShow(PopupWindow popupWindow) {
		// Null counts as not showing.
		if (popupWindow != null && popupWindow.isShowing()) {
			return true;
		}
		return false;
	}
}
