/*
 * One page of the guide: a fragment that shows a single image whose resource id travels in its
 * arguments bundle. newInstance stores the id under "imageId". Once the host activity is created,
 * init reads the id back and sets it as the background of the inflated image view.
 */
package com.norlemex.estore.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseFragment;

public class GuideFragment extends BaseFragment {

	private ImageView mImageGuide;
	private int imageId;
	
	/**
	 * The id is kept in the arguments because Android restores a fragment's arguments when it
	 * recreates that fragment, while plain fields are lost.
	 */
	public static GuideFragment newInstance(int imageId) {

		GuideFragment fragment = new GuideFragment();

		Bundle args = new Bundle();

		args.putInt("imageId", imageId);

		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_guide_item, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Skips setup when the host activity is gone or closing, which leaves the image unset.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		this.init();
	}

	private void init()
	{
		Bundle args = this.getArguments();
		if(null != args)
		{
			// Falls back to 0 when the key is absent; when there are no arguments at all, imageId
			// keeps its default of 0.
			imageId = args.getInt("imageId",0);
		}
		
		// getView is usable here because onCreateView has already returned the inflated layout.
		mImageGuide = (ImageView)this.getView().findViewById(R.id.img_main_guide);
		
		mImageGuide.setBackgroundResource(imageId);
	}
}
