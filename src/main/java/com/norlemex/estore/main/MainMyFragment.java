/*
 * The "my" tab fills its frame with MyFragment when a signed-in user exists and with LoginFragment
 * otherwise. It swaps between them when the REFRESH_LOGIN broadcast arrives or when refresh is
 * called. The receiver is registered on the host activity once that activity is created, and
 * onDestroyView unregisters it. refresh registers a new receiver only when none exists. Activity
 * results are passed on to whichever child now fills the frame.
 */
package com.norlemex.estore.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.my.LoginFragment;
import com.norlemex.estore.my.MyFragment;
import com.norlemex.estore.util.UserUtil;

public class MainMyFragment extends BaseFragment {

	private MyBroadcastReceiver myBroadcastReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.main_my, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When the host is missing or closing, neither the receiver nor a child is set up here; a
		// later refresh call sets up both.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		this.init();
		this.initData();
	}

	private void init() {
		myBroadcastReceiver = new MyBroadcastReceiver();
		IntentFilter filter = new IntentFilter("com.norlemex.estore.REFRESH_LOGIN");
		// The receiver is registered on the host activity, so it must be removed through that
		// activity in onDestroyView.
		activity.registerReceiver(myBroadcastReceiver, filter);
	}

	@Override
	public void refresh(BaseEntity entity) {
		super.refresh(entity);

		// the receiver registered when the view was made still listens: one more would never be
		// unregistered
		if (myBroadcastReceiver == null)
			this.init();
		// The child is chosen again on every refresh, so login and logout show up at once.
		this.initData();
	}

	private void initData() {
		// A stored user with a positive id counts as signed in. A fresh child replaces the frame
		// contents each time, even when the same kind is already shown.
		user = UserUtil.getUser(activity);

		if (user != null && user.getUserId() > 0)
			this.replaceAllowingStateLossFragment(R.id.frameLayout,
					MyFragment.newInstance(), false);
		else
			this.replaceAllowingStateLossFragment(R.id.frameLayout,
					LoginFragment.newInstance("0"), false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results reach this fragment rather than its child, so they are passed on to whatever
		// fragment now fills the frame.
		BaseFragment fragment = findFragmentById(R.id.frameLayout);
		if (fragment != null)
			fragment.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onDestroyView() {

		// Releases the receiver from init only while the host activity is present and not
		// finishing.
		if (myBroadcastReceiver != null && activity != null
				&& !activity.isFinishing()) {
			activity.unregisterReceiver(myBroadcastReceiver);
		}
		super.onDestroyView();
	}

	private class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.norlemex.estore.REFRESH_LOGIN")) {
				// The broadcast triggers the same child choice as refresh, but without calling the
				// base refresh.
				initData();
			}
		}
	}
}
