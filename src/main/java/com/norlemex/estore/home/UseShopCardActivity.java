/*
 * Lets the user spend a shop check card on the Shop passed in, and the integer "type" extra
 * chooses which request is sent. On create it sets up the views and fetches the account. It copies
 * the returned counters into the shared user object and saves it before showing the remaining
 * counts. Confirming checks those counts locally and then sends one of two use requests; a status
 * of 0 opens the result screen and closes this one. Buying a card opens another screen for a
 * result, and a RESULT_OK from it reloads the account so the counts refresh.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopCard;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.view.DialogLoading;

import java.io.Serializable;

public class UseShopCardActivity extends BaseActivity {
	/**
	 * Request code for the card purchase screen, matched again in onActivityResult.
	 */
	private static final int INTO_SHOP_CARD = 1;// 购买商户卡

	private Button mCommonTextTitle;// 标题
	private Button btnBack;// 回退
	private ImageView imgType;// 类型
	private TextView textBuyTip;// 购买页面提示
	private Button btnUseConfirm;// 使用按钮
	private Button btnShopCard;// 商户卡
	private TextView textCount;// 次数显示
	private int type;// 类型
	private MyDao myDao;// 我的Dao
	private MainDao mainDao;// 首页Dao
	/**
	 * Shop being checked. Every use request sends its id, so it must not be null when confirm is
	 * pressed.
	 */
	private Shop entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_use_shop_card);

		init();
		getAccountDetail();
	}

	private void init() {
		myDao = new MyDao();
		mainDao = new MainDao();
		// Unboxes the Integer extra, so a missing "type" throws NullPointerException.
		type = (Integer) getIntent().getSerializableExtra("type");
		entity = (Shop) getIntent().getSerializableExtra("entity");

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(
			R.id.common_text_title);
		mCommonTextTitle.setText(R.string.use_shop_card);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		imgType = (ImageView) findViewById(R.id.img_type);
		// Only type 1 gets the shop_tm icon. Every other type, unknown ones included, shows
		// shop_tb.
		if (type == 1) {// 1:天猫
			imgType.setImageResource(R.mipmap.shop_tm);
		} else {// 淘宝
			imgType.setImageResource(R.mipmap.shop_tb);
		}

		textBuyTip = (TextView) findViewById(R.id.text_buy_tip);
		// Fixed text with the number 1 wrapped in a red font tag.
		textBuyTip.setText(Html.fromHtml(String.format(getString(R.string.use_shop_card_used), "<Font color='red'>1</Font>")));

		btnUseConfirm = (Button) findViewById(R.id.btn_use_confirm);
		btnUseConfirm.setOnClickListener(this);
		btnShopCard = (Button) findViewById(R.id.btn_buy_shop_card);
		btnShopCard.setOnClickListener(this);

		// Stays empty here; initData fills it only after the account request returns a parsable
		// user.
		textCount = (TextView) findViewById(R.id.text_count);
	}

	/**
	 * 获取账户信息
	 */
	private void getAccountDetail() {
		// Both callbacks hide the loading dialog, so it does not stay up after either a reply or
		// an error.
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, UseShopCardActivity.class.getSimpleName(),
			myDao.getAccountDetail(user.getUserId(), user.getMarkOnly()), getString(R.string.user_detail_fail), new IVolleyHelp() {
				@Override
				public void onResponse(String json) {
					DialogLoading.hideLoading();

					// For a parsed user, only the listed fields are copied onto the existing user,
					// and its id and mark are left as they were. The merged user is stored through
					// UserUtil before the counts are redrawn, so the saved copy matches what is
					// shown.
					User tempUser = myDao.parseUser(json);
					if (tempUser != null) {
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

						UserUtil.setUser(UseShopCardActivity.this, myDao.parseObject(user));

						initData();
					} else {
						// An unparsable reply keeps the old counts and shows a toast, while a
						// network error only hides the dialog.
						Toast.makeText(UseShopCardActivity.this, R.string.user_detail_fail, Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onErrorResponse() {
					DialogLoading.hideLoading();
				}
			});
	}

	private void initData() {
		// The first placeholder gets the tb count and the second the general check count, both in
		// red.
		textCount.setText(Html.fromHtml(String.format(getString(R.string.use_shop_card_count),
			"<Font color='red'>" + user.getTbCheckCount() + "</Font>", "<Font color='red'>" + user.getCheckCount() + "</Font>")));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_back:// 回退
				finish();
				break;
			case R.id.btn_use_confirm:// 使用
				if (type == 1) {// 1:天猫
					// Type 1 can be paid only from the general check count.
					if (user.getCheckCount() >= 1l) {
						useTmShopCard();
					} else {
						Toast.makeText(this, R.string.use_shop_card_tm_error, Toast.LENGTH_SHORT).show();
					}
				} else {
					// Other types pass if either count is positive. Types map to (tbType,
					// checkStatus) as 2 → (2, 2), 3 → (1, 1) and 4 → (1, 3). Any other type passes
					// this check but sends nothing.
					if (user.getTbCheckCount() > 0 || user.getCheckCount() > 0) {
						if (type == 2) {
							useTbShopCard(2, 2);
						} else if (type == 3) {
							useTbShopCard(1, 1);
						} else if (type == 4) {
							useTbShopCard(1, 3);
						}
					} else {
						Toast.makeText(this, R.string.use_shop_card_all_error, Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case R.id.btn_buy_shop_card:// 购买商户卡
				Intent shopCardIntent = MIntent.newInstance().toActivity(UseShopCardActivity.this, ShopCardActivity.class);
				startActivityForResult(shopCardIntent, INTO_SHOP_CARD);
				break;
		}
	}

	/**
	 * 使用天猫商户鉴定卡
	 */
	private void useTmShopCard() {
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, UseShopCardActivity.class.getSimpleName(), mainDao.useTmShopCard(user.getUserId(), entity.getId()),
			getString(R.string.use_shop_card_error), new IVolleyHelp() {
				@Override
				public void onResponse(String json) {
					LoginMarkUtil.isState(UseShopCardActivity.this, json);
					DialogLoading.hideLoading();

					ShopCard card = mainDao.parseShopCard(json);
					// Status 0 opens the result screen with this screen's type and the returned
					// card, then finishes so back does not land here. Status -1 shows the type-1
					// shortage message; any other status, or an unparsable reply, shows the
					// generic error.
					if (card != null && card.getStatus() == 0) {// 使用成功
						Intent shopCardResultIntent = MIntent.newInstance().toActivity(UseShopCardActivity.this, UseShopCardResultActivity.class,
							new String[] { "type", "entity" }, new Serializable[] { type, card });
						startActivity(shopCardResultIntent);
						finish();
					} else if (card != null && card.getStatus() == -1) {
						Toast.makeText(UseShopCardActivity.this, R.string.use_shop_card_tm_error, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(UseShopCardActivity.this, R.string.use_shop_card_error, Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onErrorResponse() {
					DialogLoading.hideLoading();
				}
			});
	}

	/**
	 * 使用淘宝商户鉴定卡
	 */
	private void useTbShopCard(int tbType, int checkStatus) {
		DialogLoading.showLoading(this, true, "");
		// Reply handling matches useTmShopCard, except that status -1 shows the message for having
		// no cards of either kind.
		volleyHelp.get(true, UseShopCardActivity.class.getSimpleName(), mainDao.useTbShopCard(user.getUserId(), entity.getId(), tbType, checkStatus),
			getString(R.string.use_shop_card_error), new IVolleyHelp() {
				@Override
				public void onResponse(String json) {
					LoginMarkUtil.isState(UseShopCardActivity.this, json);
					DialogLoading.hideLoading();

					ShopCard card = mainDao.parseShopCard(json);
					if (card != null && card.getStatus() == 0) {// 使用成功
						Intent shopCardResultIntent = MIntent.newInstance().toActivity(UseShopCardActivity.this, UseShopCardResultActivity.class,
							new String[] { "type", "entity" }, new Serializable[] { type, card });
						startActivity(shopCardResultIntent);
						finish();
					} else if (card != null && card.getStatus() == -1) {
						Toast.makeText(UseShopCardActivity.this, R.string.use_shop_card_all_error, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(UseShopCardActivity.this, R.string.use_shop_card_error, Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onErrorResponse() {
					DialogLoading.hideLoading();
				}
			});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK from the purchase screen triggers a reload, so a cancelled purchase
		// keeps the current counts.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case INTO_SHOP_CARD:// 购买商户卡
					getAccountDetail();
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
