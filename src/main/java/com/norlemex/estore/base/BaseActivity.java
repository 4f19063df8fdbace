/*
 * Base activity that, in onCreate, fetches VolleyHelp, ImageCacheManger and the current User into
 * public fields for subclasses. It pairs JPushInterface.onResume and onPause with the activity's
 * own resume and pause. The rest are helpers over the support FragmentManager: lookups by tag or
 * id that cast to BaseFragment, replace and remove transactions with an optional back-stack entry,
 * and variants that commit with commitAllowingStateLoss. onClick and refresh are empty hooks for
 * subclasses to override.
 */
package com.norlemex.estore.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.norlemex.common.ImageCacheManger;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.util.UserUtil;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * VolleyHelp 封装类
	 */
	public VolleyHelp volleyHelp = null;

	/**
	 * 图片下载加载类
	 */
	public ImageCacheManger imageCacheManger = null;

	/**
	 * 用户信息
	 */
	public User user = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs inside super.onCreate, so the fields are set by the time a subclass's onCreate
		// returns from its super call; the user is read once here and not refreshed later.
		init();
	}

	/**
	 * 初始化参数
	 */
	private void init() {

		/**
		 * 初始化网络请求
		 */
		volleyHelp = VolleyHelp.newInstance();

		/**
		 * 初始化图片加载
		 */
		imageCacheManger = ImageCacheManger.newInstance();

		/**
		 * 获取用户
		 */
		user = UserUtil.getUser(BaseActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		/**
		 * 极光点击事件统计
		 */
		JPushInterface.onResume(BaseActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		/**
		 * 极光点击事件统计
		 */
		JPushInterface.onPause(BaseActivity.this);
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * 网络接口回调刷新页面参数
	 *
	 * @param entity
	 *            请求网络数据后返回的消息
	 */
	public void refresh(BaseEntity entity) {
	}

	/**
	 * 根据tag返回已经存在的Fragment(不会新增/繁殖新的Fragment)
	 *
	 * @param tag
	 *            fragment的tag,为空时返回null
	 * @return Fragment
	 */
	public BaseFragment findFragmentByTag(String tag) {
		// Null or empty tags return null without querying; a found fragment that does not extend
		// BaseFragment makes the cast throw ClassCastException.
		if (tag != null && tag.length() > 0)
			return (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
		return null;
	}

	/**
	 * 根据id返回已经存在的Fragment
	 *
	 * @param id
	 *            页面布局的id
	 * @return Fragment
	 */
	public BaseFragment findFragmentById(int id) {
		// Same cast rule: a non-BaseFragment at that id throws ClassCastException, and no fragment
		// there gives null.
		return (BaseFragment) getSupportFragmentManager().findFragmentById(id);
	}

	/**
	 * 切换Fragment
	 * 
	 * @param oldResourceId
	 *            原来页面显示的id
	 * @param newFragment
	 *            新的页面
	 * @param addToBackStack
	 *            是否添加到返回栈(此参数要咋们收到控制,否则有可能出现叠加页面,按返回键要返回好几次)
	 */
	public void replaceFragment(int oldResourceId, Fragment newFragment, boolean addToBackStack) {
		FragmentManager fragmentManager = getSupportFragmentManager();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The back-stack entry is named after the new fragment's class name, so Back undoes this
		// replace.
		if (addToBackStack)
			transaction.addToBackStack(newFragment.getClass().getName());
		transaction.replace(oldResourceId, newFragment);
		// commit throws IllegalStateException if called after the activity has saved its state;
		// replaceAllowingStateLossFragment is the variant for that case.
		transaction.commit();
	}

	/**
	 * 替换Fragment
	 * 
	 * @param oldResourceId
	 *            原来页面显示的id
	 * @param newFragment
	 *            新的页面
	 * @param tag
	 *            fragment的tag
	 * @param addToBackStack
	 *            是否添加到返回栈(此参数要咋们收到控制,否则有可能出现叠加页面,按返回键要返回好几次)
	 */
	public void replaceFragment(int oldResourceId, String tag, Fragment newFragment, boolean addToBackStack) {
		FragmentManager fragmentManager = getSupportFragmentManager();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (addToBackStack)
			transaction.addToBackStack(newFragment.getClass().getName());
		// Same as the other overload, but the new fragment also gets the tag that
		// findFragmentByTag looks up.
		transaction.replace(oldResourceId, newFragment, tag);
		transaction.commit();
	}

	/**
	 * 切换/替换Fragment 允许状态值的丢失
	 * 
	 * @param oldResourceId
	 *            原来页面显示的id
	 * @param newFragment
	 *            新的页面
	 * @param addToBackStack
	 *            是否添加到返回栈(此参数要咋们收到控制,否则有可能出现叠加页面,按返回键要返回好几次)
	 */
	public void replaceAllowingStateLossFragment(int oldResourceId, Fragment newFragment, boolean addToBackStack) {
		FragmentManager fragmentManager = getSupportFragmentManager();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (addToBackStack)
			transaction.addToBackStack(newFragment.getClass().getName());
		transaction.replace(oldResourceId, newFragment);
		// Does not throw after state is saved, but this change can be lost if the activity is
		// later restored.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 移除fragment
	 * 
	 * @param fragment
	 *            需要移除的fragment
	 */
	public void removeFragment(Fragment fragment) {
		// Null fragments and ones already being removed are skipped, so the same removal is not
		// queued twice.
		if (fragment != null && !fragment.isRemoving()) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.remove(fragment);
			transaction.commit();
		}
	}

	/**
	 * 移除fragment 允许状态值的丢失
	 * 
	 * @param fragment
	 *            需要移除的fragment
	 */
	public void removeFragmentAllowingStateLoss(Fragment fragment) {
		if (fragment != null && !fragment.isRemoving()) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.remove(fragment);
			// State-loss variant of removeFragment, for calls that may come after the state is
			// saved.
			transaction.commitAllowingStateLoss();
		}
	}
}
