/*
 * Shows one system message, passed in the launching intent as the serializable "entity" extra,
 * with the back button finishing the screen. The title view is hidden when the title is empty. The
 * push time is formatted to the minute, and empty content is shown as an empty string.
 */
package com.norlemex.estore.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.entity.Message;
import com.norlemex.util.DateUtil;

public class SystemDetailActivity extends BaseActivity{
	private Button btnBack;
	
	private Button mCommonTextTitle;
	
	private Message entity;
	
	private TextView textTitle;
	private TextView textTime;
	private TextView textContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.message_system_detail);
		init();
	}
	
	private void init(){
		// The Message is used unchecked by every field below, so the intent must carry "entity".
		entity = (Message) getIntent().getSerializableExtra("entity");
		
		mCommonTextTitle = ((Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title));
		mCommonTextTitle.setText(R.string.system_detail);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		textTitle = (TextView) findViewById(R.id.text_title);
		// An empty or null title hides the view instead of leaving a blank line.
		if(!TextUtils.isEmpty(entity.getTitel())){
			textTitle.setText(entity.getTitel());
			textTitle.setVisibility(View.VISIBLE);
		}else{
			textTitle.setVisibility(View.GONE);
		}
		
		textTime = (TextView) findViewById(R.id.text_time);
		textTime.setText(DateUtil.getTimeByTime("yyyy-MM-dd HH:mm", entity.getPushDate()));
		
		textContent = (TextView) findViewById(R.id.text_content);
		textContent.setText(TextUtils.isEmpty(entity.getContent()) ? "" : entity.getContent());
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}
}
