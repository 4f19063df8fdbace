/*
 * Lets a signed-in user write a question with a title, a description and two category choices,
 * then posts it to the server. init builds each spinner's list from a pair of string-array
 * resources, where every entry maps "id" to a key and "left" to its label. Picking an entry copies
 * its id into shopTypeId or transactionId, and addQuestions sends those ids later. Submit runs
 * checkInfo first and posts only when both text fields have content. A loading dialog covers the
 * request, and each callback shown hides it. On success the screen returns RESULT_OK and closes.
 */
package com.norlemex.estore.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.view.DialogLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAddActivity extends BaseActivity {

	private Button mCommonTextTitle;
	
	private Button btnBack;
	
	private EditText editTitle;
	private EditText editDesc;
	
	private SimpleAdapter adapterShopType;
	private SimpleAdapter adapterTransaction;
	private List<Map<String, Object>> listShopType;
	private List<Map<String, Object>> listTransaction;
	private Spinner spinnerShopType;
	private Spinner spinnerTransaction;
	/**
	 * init sets this to the first key, so a submit that never touches the spinner still sends a
	 * real id.
	 */
	private String shopTypeId = "";
	private String transactionId = "";
	
	private Button btnSubmit;
	
	private MyDao myDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_question_add);
		init();
	}

	private void init() {
		myDao = new MyDao();
		
		// The key and value arrays are read in parallel by index. The value array must be at least
		// as long as the key array, and the key array must not be empty, because element 0 is read
		// below.
		String[] questionShopKey = getResources().getStringArray(R.array.questionShopKey);
		String[] questionShopValue = getResources().getStringArray(R.array.questionShopValue);
		listShopType = new ArrayList<Map<String,Object>>();
		for (int i = 0; i < questionShopKey.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", questionShopKey[i]);
			map.put("left", questionShopValue[i]);
			listShopType.add(map);
		}
		// Starts the selection at the first entry, which matches the spinner's initial position 0.
		shopTypeId = questionShopKey[0];
		
		String[] questionTransactionKey = getResources().getStringArray(R.array.questionTransactionKey);
		String[] questionTransactionValue = getResources().getStringArray(R.array.questionTransactionValue);
		listTransaction = new ArrayList<Map<String,Object>>();
		for (int i = 0; i < questionTransactionKey.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", questionTransactionKey[i]);
			map.put("left", questionTransactionValue[i]);
			listTransaction.add(map);
		}
		transactionId = questionTransactionKey[0];
		
		// The title button sits inside the shared title-bar view, so it is looked up within that
		// view.
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.question_add);
		
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		editTitle = (EditText) findViewById(R.id.edit_title);
		editDesc = (EditText) findViewById(R.id.edit_desc);
	
		// Each row binds the "left" label to text_common_left. The "id" value is only read by the
		// selection listener.
		adapterShopType = new SimpleAdapter(this, listShopType,
				R.layout.simple_spinner_item, new String[] { "left" },
				new int[] { R.id.text_common_left });
		adapterShopType.setDropDownViewResource(R.layout.spinner_drop_down_item);
		spinnerShopType = (Spinner) findViewById(R.id.spinner_type_shop);
		spinnerShopType.setAdapter(adapterShopType);
		spinnerShopType.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view, int position, long id) {
						// position can index listShopType directly because the adapter was built
						// on the same list, in the same order.
						Map<String, Object> map = listShopType	.get(position);
						// If an entry has no id, the previous shopTypeId is kept.
						if (map != null && map.get("id") != null) {
							shopTypeId = map.get("id").toString();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		
		adapterTransaction = new SimpleAdapter(this, listTransaction, 
				R.layout.simple_spinner_item, new String[] { "left" },
				new int[] { R.id.text_common_left });
		adapterTransaction.setDropDownViewResource(R.layout.spinner_drop_down_item);
		spinnerTransaction = (Spinner) findViewById(R.id.spinner_type_transaction);
		spinnerTransaction.setAdapter(adapterTransaction);
		spinnerTransaction.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view, int position, long id) {
						// Same lookup as the shop-type listener, but it updates transactionId.
						Map<String, Object> map = listTransaction	.get(position);
						if (map != null && map.get("id") != null) {
							transactionId = map.get("id").toString();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_submit:
			// Both fields are trimmed, so checkInfo treats input made only of spaces as empty.
			String title = editTitle.getText().toString().trim();
			String desc = editDesc.getText().toString().trim();
			
			if (checkInfo(title, desc)) {
				addQuestions(title, desc);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Checks the title, then the description, and stops at the first empty one: it shows the
	 * matching toast, focuses that field and returns false. Only when both are filled does it
	 * close the soft keyboard and return true.
	 */
	private boolean checkInfo(String title, String desc) {
		boolean result = false;
		
		if (TextUtils.isEmpty(title)) {
			Toast.makeText(this, R.string.question_add_title_empty, Toast.LENGTH_SHORT).show();
			editTitle.requestFocus();
		}else if (TextUtils.isEmpty(desc)) {
			Toast.makeText(this, R.string.question_add_desc_empty, Toast.LENGTH_SHORT).show();
			editDesc.requestFocus();
		}else{
			InputMethod.closeInputMethod(this);
			result = true;
		}
		
		return result;
	}
	
	private void addQuestions(String title, String desc){
		DialogLoading.showLoading(QuestionAddActivity.this, true, "");
		// The body holds the current user's id, a literal "0", the trimmed title and description,
		// and the two ids chosen in the spinners.
		volleyHelp.post(true,QuestionAddActivity.class.getSimpleName(), myDao.addQuestions(), 
				QuestionAddActivity.this.getString(R.string.question_ask_fail), 
				myDao.addQuestions(user.getUserId(), "0", title, desc, shopTypeId, transactionId), 
				new IVolleyHelp() {
			@Override
			public void onResponse(String response) {
				// If the response is not JSON or has no "state" key, issuccess stays null and
				// control falls through to the normal entity parsing.
				String issuccess = null;
				JSONObject json;
				try {
					json = new JSONObject(response);
					issuccess = json.getString("state");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				// state "0" means the session has expired and the user must log in again
				if ("0".equals(issuccess)) {
					DialogLoading.hideLoading();
					// Opens LoginActivity with type "1" and does not finish this screen, so the
					// form is still behind it.
					Intent intent = new Intent(QuestionAddActivity.this, LoginActivity.class);
					intent.putExtra("type", "1");
					QuestionAddActivity.this.startActivity(intent);
				}else{
					DialogLoading.hideLoading();
					// Success means a non-null entity with status 0. Anything else, including a
					// null parse, shows the failure toast and leaves the form filled in.
					BaseEntity entity = myDao.parseBaseEntity(response);
					
					if (entity != null && entity.getStatus() == 0) {
						Toast.makeText(QuestionAddActivity.this, R.string.question_ask_success, Toast.LENGTH_SHORT).show();
						// RESULT_OK tells the screen that launched this one that a question was
						// added.
						QuestionAddActivity.this.setResult(Activity.RESULT_OK);
						QuestionAddActivity.this.finish();
					}else{
						Toast.makeText(QuestionAddActivity.this, R.string.question_ask_fail, Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onErrorResponse() {
				// Only the dialog is dismissed here, so the form keeps its input for another try.
				DialogLoading.hideLoading();
			}
		});
	}

}
