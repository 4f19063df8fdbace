/*
 * Base fragment that, once its activity is created, stores that activity and fetches VolleyHelp,
 * ImageCacheManger and the current User into public fields for subclasses. Its helpers run add,
 * replace, hide, show and remove transactions on the activity's support FragmentManager, not on
 * this fragment's child manager. They also look fragments up by id or tag with a cast to
 * BaseFragment. Every helper first checks that the activity is set and not finishing, and
 * otherwise returns or gives null, which also covers calls made before onActivityCreated.
 */
package com.norlemex.estore.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norlemex.common.ImageCacheManger;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.util.UserUtil;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	/**
	 * 所属的Activity
	 */
	public FragmentActivity activity = null;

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
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Until this runs, activity, volleyHelp, imageCacheManger and user are all null; the user
		// is read here and not refreshed afterwards.
		init();
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * 初始化参数
	 */
	private void init() {

		activity = getActivity();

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
		user = UserUtil.getUser(activity);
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
	 * 添加一个新的Fragment
	 * 
	 * @param oldResourceId
	 *            原来页面显示的id
	 * @param newFragment
	 *            新的页面
	 * @param addToBackStack
	 *            是否添加到返回栈(此参数要咋们收到控制,否则有可能出现叠加页面,按返回键要返回好几次)
	 */
	public void addFragment(int oldResourceId, Fragment newFragment, boolean addToBackStack) {
		// No activity yet, or one that is finishing, makes this a silent no-op.
		if (activity == null || activity.isFinishing())
			return;

		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The back-stack entry is named after the new fragment's class, so Back removes the added
		// fragment.
		if (addToBackStack)
			transaction.addToBackStack(newFragment.getClass().getName());
		// add keeps any fragment already in the container and places the new one over it, unlike
		// replace, which removes them first.
		transaction.add(oldResourceId, newFragment);
		transaction.commit();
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
		if (activity == null || activity.isFinishing())
			return;

		FragmentManager fragmentManager = activity.getSupportFragmentManager();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (addToBackStack)
			transaction.addToBackStack(newFragment.getClass().getName());
		transaction.replace(oldResourceId, newFragment);
		// commit throws IllegalStateException once the activity has saved its state;
		// replaceAllowingStateLossFragment avoids that.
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
		if (activity == null || activity.isFinishing())
			return;

		FragmentManager fragmentManager = activity.getSupportFragmentManager();

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (addToBackStack)
			transaction.addToBackStack(newFragment.getClass().getName());
		transaction.replace(oldResourceId, newFragment);
		// Skips the saved-state check; the change may be lost if the activity is recreated from
		// saved state.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 隐藏fragment
	 */
	public void hideFragment(Fragment[] fragmentArray) {
		if (activity == null || activity.isFinishing())
			return;

		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Every fragment in the array is hidden in one transaction, so they change together; an
		// empty array commits an empty transaction.
		for (Fragment fragment : fragmentArray)
			transaction.hide(fragment);
		transaction.commit();
	}

	/**
	 * 显示fragment
	 */
	public void showFragments(Fragment[] fragmentArray) {
		if (activity == null || activity.isFinishing())
			return;

		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Counterpart of hideFragment: all fragments in the array are shown in a single commit.
		for (Fragment fragment : fragmentArray)
			transaction.show(fragment);
		transaction.commit();
	}

	/**
	 * 移除fragment
	 * 
	 * @param fragment
	 *            需要移除的fragment
	 */
	public void removeFragment(Fragment fragment) {
		if (activity == null || activity.isFinishing())
			return;

		// Null fragments and ones already being removed are skipped, so the removal is not queued
		// twice.
		if (fragment != null && !fragment.isRemoving()) {
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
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
		if (activity == null || activity.isFinishing())
			return;

		if (fragment != null && !fragment.isRemoving()) {
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.remove(fragment);
			// State-loss variant of removeFragment, for calls that may come after the state is
			// saved.
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * 根据id返回已经存在的Fragment
	 * 
	 * @param id
	 *            页面布局的id
	 * @return Fragment
	 */
	public BaseFragment findFragmentById(int id) {
		if (activity == null || activity.isFinishing())
			return null;
		// The result must extend BaseFragment or the cast throws ClassCastException; nothing at
		// that id gives null.
		return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(id);
	}

	/**
	 * 根据tag返回已经存在的Fragment(不会新增/繁殖新的Fragment)
	 * 
	 * @param tag
	 *            fragment的tag,为空时返回null
	 * @return Fragment
	 */
	public BaseFragment findFragmentByTag(String tag) {
		if (activity == null || activity.isFinishing())
			return null;
		// Null or empty tags return null without querying the manager.
		if (tag != null && tag.length() > 0)
			return (BaseFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
		return null;
	}
}
