/*
 * Serves a fixed list of prebuilt Views to a ViewPager, adding each page's View to the container
 * on demand and removing it when the pager drops that page.
 */
package com.norlemex.estore.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页广告轮播: 每页一个已建好的 View (列表由 HomeFragment 填充后 notifyDataSetChanged)
 */
public class HomePagerAdapter extends PagerAdapter {

	private final List<View> views;

	public HomePagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the View itself as the page key, so an identity comparison is
		// enough to match them.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// A View may have only one parent; detaching it from any previous container first keeps
		// addView from throwing IllegalStateException.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// 列表整体换过后所有页重建
		return POSITION_NONE;
	}
}
