/*
 * Subclass of the support library FragmentTabHost that adds nothing beyond forwarding two
 * constructors.
 */
package com.norlemex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 底部标签页: 支持库的 FragmentTabHost (标签与 Fragment 一一对应)
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

	public FragmentTabHost(Context context) {
		super(context);
	}

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
