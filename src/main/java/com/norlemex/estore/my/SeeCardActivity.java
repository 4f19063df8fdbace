/*
 * Shows the signed-in user's two card counts and lets the user open the card shop to get more.
 * onCreate wires the views and then requests the account details. The response is parsed, copied
 * field by field into the inherited user, passed to UserUtil, and only then drawn by initData.
 * Coming back from the shop with RESULT_OK repeats the request, so the counts reflect what
 * happened there.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.home.ShopCardActivity;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.view.DialogLoading;

public class SeeCardActivity extends BaseActivity{
	
	/**
	 * Request code for startActivityForResult; onActivityResult matches it to decide whether to
	 * refresh the counts.
	 */
	private static final int INTO_SHOP_CARD = 1;
	
	private Button mCommonTextTitle;
	
	private Button btnBack;// 返回
	
	private TextView textCardTm;
	private TextView textCardTb;
	
	private Button btnShopCard;
	
	private MyDao myDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_see_card);
		init();
		// Must follow init, because the response callback uses myDao and the two text views that
		// init sets up.
		getAccountDetail();
	}
	
	private void init() {
		myDao = new MyDao();
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_see_card);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		textCardTm = (TextView) findViewById(R.id.text_card_tm);
		textCardTb = (TextView) findViewById(R.id.text_card_tb);
		
		btnShopCard = (Button) findViewById(R.id.btn_get_see_card);
		btnShopCard.setOnClickListener(this);

	}
	
	/**
	 * 获取帐户信息
	 */
	private void getAccountDetail() {
		DialogLoading.showLoading(this, true, ""); // 显示加载框

		// The request is tagged with this class's simple name and built from the user's id and
		// markOnly value; the string argument is the failure message given to the helper.
		volleyHelp.get(true, SeeCardActivity.class.getSimpleName(), myDao.getAccountDetail(user.getUserId(),user.getMarkOnly()),
				getString(R.string.user_detail_fail), new IVolleyHelp() {

					@Override
					public void onResponse(String json) {
						LoginMarkUtil.isState(SeeCardActivity.this, json);
						DialogLoading.hideLoading(); // 隐藏加载框
						// A null parse result leaves user and the displayed counts untouched and
						// only shows a toast.
						User tempUser = myDao.parseUser(json);
						if (tempUser != null) {
							// Only these twelve fields are copied, so userId, markOnly and
							// anything else already on user keep their current values.
							user.setGender(tempUser.isGender());
							user.setMoney(tempUser.getMoney());
							user.setFreezemoney(tempUser.getFreezemoney());
							user.setCheckCount(tempUser.getCheckCount());
							user.setTbCheckCount(tempUser.getTbCheckCount());
							user.setVoucher(tempUser.getVoucher());
							user.setAnswerno(tempUser.getAnswerno());
							user.setAll(tempUser.getAll());
							user.setAmercement(tempUser.getAmercement());
							user.setDeposit(tempUser.getDeposit());
							user.setAvatar(tempUser.getAvatar());
							user.setBirthday(tempUser.getBirthday());
							
							// The merged user goes to UserUtil.setUser before the counts are
							// drawn, so the saved copy and the screen show the same numbers.
							UserUtil.setUser(SeeCardActivity.this,
									myDao.parseObject(user));
							initData();
						} else {
							Toast.makeText(SeeCardActivity.this,
									R.string.user_detail_fail, Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void onErrorResponse() {
						// On failure only the dialog is closed; the text views keep whatever they
						// held before.
						DialogLoading.hideLoading(); // 隐藏加载框
					}

				});
	}
	
	private void initData() {
		// The count is wrapped in a red font tag and substituted into the resource's format
		// string, then Html.fromHtml turns the tag into styling; a count of 5 becomes <Font
		// color='red'>5</Font> inside the sentence.
		textCardTm.setText(Html.fromHtml(String.format(getString(R.string.see_card_tm),String.format("<Font color='red'>%s</Font>",user.getCheckCount()))));
		textCardTb.setText(Html.fromHtml(String.format(getString(R.string.see_card_tb),String.format("<Font color='red'>%s</Font>",user.getTbCheckCount()))));
	}
	
	
	@Override
	public void onClick(View v) {
		// The base class handles the click first; the switch only adds this screen's two buttons.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_get_see_card:// 获取看各卡
			// 跳转到获取看各卡界面
			Intent shopCardIntent = MIntent.newInstance().toActivity(
						SeeCardActivity.this, ShopCardActivity.class);
			// Started for a result so that a successful return triggers a fresh account request.
			startActivityForResult(shopCardIntent, INTO_SHOP_CARD);

			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, such as a cancelled return, skips the refresh and keeps the
		// counts already shown.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case INTO_SHOP_CARD:// 跳转到获取看各宝卡界面后返回刷新数据
				getAccountDetail();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
