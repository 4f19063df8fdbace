/*
 * Shows one zoomable image in a PhotoView. The image is either downloaded from a path in the
 * "imgUrl" extra or taken from the drawable id in "resId".
 */
package com.norlemex.estore.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class ZoomLocalActivity extends BaseActivity {
	private Button mCommonTextTitle;// 标题
	private Button btnBack;// 回退
	private PhotoView imgView;// 图片显示

	/**
	 * Defaults to 0 when the extra is absent, and is used only when imgUrl is empty.
	 */
	private int resId;
	private String imgUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_zoom_img);

		init();
	}

	private void init() {
		resId = getIntent().getIntExtra("resId", 0);
		imgUrl = getIntent().getStringExtra("imgUrl");

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.common_img);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		imgView = (PhotoView) findViewById(R.id.img_photo_view);
		// A non-empty imgUrl wins over resId. It is appended to a fixed host prefix and loaded
		// through imageCacheManger, with img_big_default passed for both placeholder arguments.
		if (!TextUtils.isEmpty(imgUrl)) {
			imageCacheManger.loadImage(String.format("%s%s", "http://www.shop.example", imgUrl), imgView, R.mipmap.img_big_default, R.mipmap.img_big_default);
		} else {
			imgView.setImageResource(resId);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_back:// 回退
				finish();
				break;
		}
	}

}
