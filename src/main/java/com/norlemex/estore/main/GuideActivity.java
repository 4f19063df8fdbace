/*
 * Shows a swipeable series of full-screen guide images with a row of indicator dots, and opens the
 * main screen when the user drags left on the last page. onCreate runs init, which wires the
 * pager, adapter and both listeners, and then initData, which builds one fragment and one dot per
 * image. The page-change listener and the touch listener share currentPosition. The first keeps it
 * in step with the selected page. The second reads it to decide whether a leftward drag should end
 * the guide and mark it as seen through UserUtil.
 */
package com.norlemex.estore.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
	private ViewPager mViewPager;
	private SectionsPagerAdapter pagerAdapter;
	/** 存放Fragment */
	private List<BaseFragment> fragments;
	/** 图片资源ID集合 */
	private static final int[] imageIds = new int[] { R.mipmap.guide1,
			R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4 };
	/** 底部代表切换的小圆点 */
	private LinearLayout mLinDots;
	/** 当前页 */
	private int currentPosition;
	/** 底部dots布局 */
	private LinearLayout.LayoutParams mDotsParams;
	/** 记录滑动开始的位移 */
	private int lastX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_guide);
		// init must come first, because initData fills the fragments list and the dots layout and
		// then uses the adapter and pager that init creates.
		init();
		initData();
	}

	private void init() {

		fragments = new ArrayList<BaseFragment>();

		mLinDots = (LinearLayout) findViewById(R.id.ll_main_guide_dots);
		mDotsParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mDotsParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		// The adapter is set while the fragments list is still empty, so it reports zero pages
		// until initData calls notifyDataSetChanged.
		pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(pagerAdapter);
		mViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {

						// The touch listener reads this value, so the swipe-to-exit check always
						// refers to the page now selected.
						currentPosition = position;
						// 返回切换小圆点的样式
						setCurrentDot(position);

					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
		mViewPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// getAction without masking matches only single-pointer DOWN and MOVE events;
				// other actions fall through and return false.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 记录滑动开始的位移
					lastX = (int) event.getX();
					break;
				case MotionEvent.ACTION_MOVE:
					// Distance is measured from the ACTION_DOWN position, and a leftward drag
					// makes it positive. For example, down at x=400 and move at x=280 gives 120,
					// which is over 100 and qualifies; a rightward drag gives a negative value and
					// never qualifies.
					if (lastX - event.getX() > 100) {
						// 计算当前位移与滑动开始的位移，如果是向左滑动，则该数字增大,且当前页是最后一页,跳转到主页面
						if (currentPosition == fragments.size() - 1
								&& !GuideActivity.this.isFinishing()) {

							Intent intent = MIntent.newInstance().toActivity(
									GuideActivity.this, MainActivity.class);
							startActivity(intent);
							UserUtil.setIsGuide(GuideActivity.this, true);
							GuideActivity.this.finish();

						}
					}
					break;
				}

				// Returning false leaves the event to the ViewPager, so normal paging still works
				// alongside this check.
				return false;
			}
		});
	}

	private void initData() {

		fragments.clear();
		int imageCount = GuideActivity.imageIds.length;
		// Fragment i and dot child i are added together in the same order, so a page index also
		// serves as a dot index in setCurrentDot.
		for (int i = 0; i < imageCount; i++) {
			fragments.add(GuideFragment.newInstance(GuideActivity.imageIds[i]));
			mLinDots.addView(this.initDotImg(), mDotsParams);
		}

		// 设置当前小圆点的样式
		this.setCurrentDot(0);

		// This is needed because the adapter was attached to the pager while the list was still
		// empty.
		pagerAdapter.notifyDataSetChanged();
		// Keeps every page alive beside the current one; four images give a limit of 4, and an
		// empty list falls back to 1.
		mViewPager.setOffscreenPageLimit(fragments.size() == 0 ? 1 : fragments
				.size());

	}
	/** 初始化焦点小圆点图片对象 */
	private ImageView initDotImg() {

		// The selector drawable picks its look from the view's enabled state, which setCurrentDot
		// toggles; the 5-pixel left padding spaces the dots apart.
		ImageView mImgDot = new ImageView(this);
		mImgDot.setImageResource(R.drawable.selector_btn_dot);
		mImgDot.setPadding(5, 0, 0, 0);

		return mImgDot;

	}

	/**
	 * Enables only the dot at position and disables all the others. With a single child that dot
	 * is simply enabled.
	 */
	private void setCurrentDot(int position) {

		int childCount = mLinDots.getChildCount();
		if (childCount > 1) {
			for (int i = 0; i < childCount; i++) {
				if (i != position) {
					mLinDots.getChildAt(i).setEnabled(false);
				} else {
					mLinDots.getChildAt(i).setEnabled(true);
				}
			}
		} else {
			mLinDots.getChildAt(0).setEnabled(true);
		}
		// Redraws the row so the changed enabled states show at once.
		mLinDots.invalidate();
	}

	/**
	 * A {@link android.support.v4.app.FragmentStatePagerAdapter} that returns a
	 * fragment corresponding to one of the sections/tabs/pages.
	 */
	public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns null for any position past the end of the list instead of throwing.
			return fragments.size() > (position) ? fragments.get(position)
					: null;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {

			return null;
		}
	}

}
