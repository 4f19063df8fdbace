/*
 * Shows one question and, once it has been answered, its reply. onCreate first fills the views
 * from the Question passed in the "entity" intent extra. It then fetches the same question by id
 * and redraws the views with the server's copy, so the passed-in copy shows only until the
 * response arrives. initData can render any Question, including null: the title and description
 * fall back to empty text, and the answer block stays hidden unless the end date is positive.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.Question;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;

public class QuestionDetailActivity extends BaseActivity {

	private Button mCommonTextTitle;
	
	private Button btnBack;
	
	private TextView textTitle;
	private TextView textDesc;
	private TextView textStartTime;
	
	private LinearLayout linearAnswerContent;
	private TextView textEndTime;
	private TextView textContent;
	
	private MyDao myDao;
	
	private Question entity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_question_detail);
		init();
		// Draws the passed-in copy at once, so the screen is not blank while the request runs.
		initData(entity);
		
		getQuestionById();
	}

	private void init() {
		myDao = new MyDao();
		
		// The launching screen must put a Serializable Question under "entity". getQuestionById
		// reads its id.
		entity = (Question) getIntent().getSerializableExtra("entity");
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.question_detail);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		textTitle = (TextView) findViewById(R.id.text_title);
		textDesc = (TextView) findViewById(R.id.text_desc);
		textStartTime = (TextView) findViewById(R.id.text_start_time);
		linearAnswerContent = (LinearLayout) findViewById(R.id.ll_answer_content);
		textEndTime = (TextView) findViewById(R.id.text_end_time);
		textContent = (TextView) findViewById(R.id.text_content);
	}
	
	private void initData(Question entity){
		textTitle.setText(entity == null || TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
		textDesc.setText(entity == null || TextUtils.isEmpty(entity.getStartContent()) ? "" : entity.getStartContent());
		
		// The time is formatted as yyyy-MM-dd HH:mm and placed after the label. With no entity,
		// only the label is shown.
		textStartTime.setText(entity == null ? getString(R.string.question_ask_time) :
			String.format("%s%s", getString(R.string.question_ask_time), DateUtil.getTimeByTime("yyyy-MM-dd HH:mm", entity.getStartDate())));
		
		// the answer section is only shown once the question has been answered
		if(entity == null || entity.getEndDate() <= 0){
			textEndTime.setText("");
			textContent.setText("");
			linearAnswerContent.setVisibility(View.GONE);
		}else{
			textEndTime.setText(entity == null ? getString(R.string.question_answer_time) :
				String.format("%s%s", getString(R.string.question_answer_time), DateUtil.getTimeByTime("yyyy-MM-dd HH:mm", entity.getEndDate())));
			// With no answer text only the label is shown. Otherwise the label is followed by the
			// answer.
			textContent.setText(entity == null || TextUtils.isEmpty(entity.getEndContent()) ? 
					getString(R.string.question_answer_creator2) : 
						String.format("%s%s", getString(R.string.question_answer_creator2), entity.getEndContent()));
			linearAnswerContent.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	private void getQuestionById(){
		DialogLoading.showLoading(QuestionDetailActivity.this, true, "");
		volleyHelp.get(true, QuestionDetailActivity.class.getSimpleName(), myDao.getQuestionById(entity.getId()), 
				getString(R.string.question_detail_fail), new IVolleyHelp() {
			@Override
			public void onResponse(String response) {
				DialogLoading.hideLoading();
				// The parsed result replaces the view contents whatever its status. Status 1 also
				// shows the failure toast. A null result clears the text and hides the answer
				// block.
				Question entity = myDao.parseQuestion(response);
				
				if (entity != null && entity.getStatus() == 1) {
					Toast.makeText(QuestionDetailActivity.this, R.string.question_detail_fail, Toast.LENGTH_SHORT).show();
				}
				
				initData(entity);
			}

			@Override
			public void onErrorResponse() {
				// After a network error the earlier rendering stays on screen.
				DialogLoading.hideLoading();
			}
		});
	}

}
