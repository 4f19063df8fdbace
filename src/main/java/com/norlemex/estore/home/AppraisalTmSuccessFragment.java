/*
 * Shows a fixed confirmation layout and holds no arguments, state or listeners.
 */
package com.norlemex.estore.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseFragment;

/**
 * 天猫店鉴定申请已提交: 取代 AppraisalTmFragment 显示在同一位置
 */
public class AppraisalTmSuccessFragment extends BaseFragment {

	public static AppraisalTmSuccessFragment newInstance() {
		return new AppraisalTmSuccessFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself; with true, inflate would return the container instead of the new view.
		return inflater.inflate(R.layout.home_appraisal_tm_success, container, false);
	}
}
