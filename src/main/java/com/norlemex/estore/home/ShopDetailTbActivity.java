/*
 * Shows the details of one shop listing and lets the user reveal the seller's contact address or
 * phone, collect or uncollect the listing, add it to the cart or order it. onCreate binds the
 * views in init, then findProductById fetches fresh data for the Shop passed in the intent, and
 * initData fills every view from the current entity. The contact, collect and order actions each
 * reread the stored user and send the user to login when none is signed in. Otherwise they make a
 * request behind a loading dialog that both of its callbacks hide. The entity field is the shared
 * state: the collect actions update its collect flag so that the button label and the next click
 * agree.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.CallApp;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.dialog.FragmentDialog;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.dao.OrderDao;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopCard;
import com.norlemex.estore.my.BuyShopCartActivity;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.order.OrderSubmitPayTbActivity;
import com.norlemex.estore.util.Config;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;

import java.io.Serializable;

public class ShopDetailTbActivity extends BaseActivity {
	private Button mCommonTextTitle;
	private Button btnBack;
	private ImageView imgShop;
	private TextView textName;
	private TextView textPrice;
	private TextView textStatus;
	private TextView textDeposit;
	private TextView textDepositBack;
	private Button btnSeeContactAddress;
	private Button btnSeeContactPhone;
	private Button btnConsultCustomerTb;
	private Button btnCollectTb;
	private Button btnJoinShopCart;
	private Button btnShopBuy;
	private RelativeLayout relDesc;
	private ImageView imgDesc;
	private TextView textDesc;
	private RelativeLayout relSurvey;
	private ImageView imgSurvey;
	private TableLayout tabSurvey;
	private TextView textSurveyIndustries;
	private TextView textCreateTime;
	private TextView textSellerCredit;
	private TextView textSurveyGoods;
	private TextView textDaihuo;
	private TextView textAddress;
	private TextView textIndustriesPercent;
	private TextView textSurveySolveTwo;
	private TextView textCollectCount;
	private TextView textShopAptitude;
	private TextView textGeneral;
	private TextView textDescScore;
	private TextView textServiceScore;
	private TextView textSellFake;
	private TextView textSevere;
	private TextView textDeliveryScore;
	private TextView textTwoType;
	private RelativeLayout relFlow;
	private ImageView imgFlowArrow;
	private ImageView imgFlow;
	/**
	 * Starts as the Shop taken from the intent extra "entity" and is replaced by the fetched copy
	 * once findProductById parses one; every display and action method reads it.
	 */
	private Shop entity;
	private MainDao mainDao;
	private OrderDao orderDao;
	/**
	 * Parallel to addressValues: the province id stored as a string at index i names the region
	 * text at the same index in addressValues, so both arrays must stay the same length and order.
	 */
	private String[] addressKeies;
	private String[] addressValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before init, because init looks up every view in this layout.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_shop_detail_tb);

		// init must run before findProductById, which reads entity and mainDao. The intent must
		// carry a Shop under "entity", because findProductById calls entity.getId() with no null
		// check.
		this.init();
		this.findProductById();
	}

	private void init() {
		entity = (Shop) this.getIntent().getSerializableExtra("entity");
		mainDao = new MainDao();
		orderDao = new OrderDao();
		addressKeies = this.getResources().getStringArray(R.array.addressKey);
		addressValues = this.getResources().getStringArray(R.array.addressValue);
		// The title view is searched for inside the included title bar, so the search only covers
		// that bar's children.
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.shop_detail);
		btnBack = (Button) findViewById(R.id.btn_back);
		// Each listener set to this reaches onClick below, which dispatches on the view id.
		btnBack.setOnClickListener(this);
		imgShop = (ImageView) findViewById(R.id.img_shop);
		imgShop.setOnClickListener(this);
		textName = (TextView) findViewById(R.id.text_name);
		textPrice = (TextView) findViewById(R.id.text_price);
		textStatus = (TextView) findViewById(R.id.text_status);
		textDeposit = (TextView) findViewById(R.id.text_deposit);
		textDepositBack = (TextView) findViewById(R.id.text_deposit_need_back);
		btnSeeContactAddress = (Button) findViewById(R.id.btn_see_contact_address);
		btnSeeContactAddress.setOnClickListener(this);
		btnSeeContactPhone = (Button) findViewById(R.id.btn_see_contact_phone);
		btnSeeContactPhone.setOnClickListener(this);
		btnConsultCustomerTb = (Button) findViewById(R.id.btn_consult_customer_tb);
		btnConsultCustomerTb.setOnClickListener(this);
		btnCollectTb = (Button) findViewById(R.id.btn_shop_collect_tb);
		btnCollectTb.setOnClickListener(this);
		btnJoinShopCart = (Button) findViewById(R.id.btn_join_shop_cart);
		btnJoinShopCart.setOnClickListener(this);
		btnShopBuy = (Button) findViewById(R.id.btn_shop_buy);
		btnShopBuy.setOnClickListener(this);
		relDesc = (RelativeLayout) findViewById(R.id.rl_desc);
		relDesc.setOnClickListener(this);
		imgDesc = (ImageView) findViewById(R.id.img_desc);
		textDesc = (TextView) findViewById(R.id.text_desc);
		relSurvey = (RelativeLayout) findViewById(R.id.rl_survey);
		relSurvey.setOnClickListener(this);
		imgSurvey = (ImageView) findViewById(R.id.img_survey);
		tabSurvey = (TableLayout) findViewById(R.id.tl_survey);
		textSurveyIndustries = (TextView) findViewById(R.id.survey_industries);
		textCreateTime = (TextView) findViewById(R.id.survey_create_time);
		textSellerCredit = (TextView) findViewById(R.id.survey_seller_credit);
		textSurveyGoods = (TextView) findViewById(R.id.survey_goods);
		textAddress = (TextView) findViewById(R.id.survey_address);
		textDaihuo = (TextView) findViewById(R.id.survey_daihuo);
		textIndustriesPercent = (TextView) findViewById(R.id.survey_industries_percent);
		textSurveySolveTwo = (TextView) findViewById(R.id.survey_solve_two);
		textCollectCount = (TextView) findViewById(R.id.survey_collect_count);
		textShopAptitude = (TextView) findViewById(R.id.survey_shop_aptitude);
		textGeneral = (TextView) findViewById(R.id.survey_general);
		textDescScore = (TextView) findViewById(R.id.survey_desc_score);
		textSevere = (TextView) findViewById(R.id.survey_severe);
		textServiceScore = (TextView) findViewById(R.id.survey_service_score);
		textSellFake = (TextView) findViewById(R.id.survey_sell_fake);
		textDeliveryScore = (TextView) findViewById(R.id.survey_delivery_score);
		textTwoType = (TextView) findViewById(R.id.survey_two_type);
		relFlow = (RelativeLayout) findViewById(R.id.rl_flow);
		relFlow.setOnClickListener(this);
		imgFlowArrow = (ImageView) findViewById(R.id.img_buy_flow_arrow);
		imgFlow = (ImageView) findViewById(R.id.img_buy_flow);
		imgFlow.setOnClickListener(this);
	}

	// 根据商品ID获取商品信息接口
	private void findProductById() {
		// Shown before the request; both callbacks below hide it, so neither path leaves it on
		// screen.
		DialogLoading.showLoading(this, true, "");
		// The user id is sent only when the inherited user is present with a positive id;
		// otherwise an empty string is passed in its place.
		volleyHelp.get(true,
				ShopDetailTbActivity.class.getSimpleName(),
				mainDao.findProductById(entity.getId(),
						user != null && user.getUserId() > 0 ? String.valueOf(user.getUserId()) : ""),
				this.getString(R.string.shop_detail_error), new IVolleyHelp() {
					@Override
					public void onResponse(String response) {
						DialogLoading.hideLoading();
						// When the response can't be parsed, entity keeps the shop from the
						// intent, so the screen still shows the listing data that came with it.
						Shop shop = mainDao.parseShop(response);
						if (shop != null) {
							// The fetched copy takes its shop type from the passed-in shop before
							// replacing it, so that value survives the swap.
							shop.setShopType(entity.getShopType());// 沿用跳转传入的ShopType
							entity = shop;
						}
						ShopDetailTbActivity.this.initData();
					}

					@Override
					public void onErrorResponse() {
						// On a failed request the views are still filled from the passed-in shop,
						// so the screen is never left blank.
						ShopDetailTbActivity.this.initData();
						DialogLoading.hideLoading();
					}
				});
	}

	/**
	 * Every text falls back to an empty string when entity is null or the field is empty or zero.
	 * The six score rows fall back to "0" plus the score unit instead, so they always show a
	 * number.
	 */
	private void initData() {
		// 商品图片
		imageCacheManger.loadImage(entity == null ? "" : String.format("%s%s", "http://www.shop-market.example", entity.getProductUrl()),
				imgShop, R.mipmap.img_big_default, R.mipmap.img_big_default);
		// 商品名称
		textName.setText(entity == null || TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
		// 商品价格
		textPrice.setText(entity == null ? "" : String.format("%s%s%s", this.getString(R.string.common_rmb),
				entity.getPrice(), this.getString(R.string.common_yuan)));
		// 商品状态
		textStatus.setText(entity == null || entity.getProductState() == 0 ? "" : Config.productStatusMap().get(entity.getProductState()));
		// 店铺保证金
		textDeposit.setText(entity == null ? "" : String.format("%s%s%s", this.getString(R.string.common_rmb),
				entity.getXb_deposit(), this.getString(R.string.common_yuan)));
		// 保证金是否回拨
		textDepositBack.setText(entity == null || TextUtils.isEmpty(entity.getProduct_bzj()) ? "" : String.format(
				"(%s)", entity.getProduct_bzj()));
		// 收藏按钮文字
		btnCollectTb.setText(entity == null || TextUtils.isEmpty(entity.getIsCollect())
				|| "false".equalsIgnoreCase(entity.getIsCollect()) ? this.getString(R.string.shop_collect) : this
				.getString(R.string.shop_collect_cancel));
		// 网店描述
		textDesc.setText(entity == null || TextUtils.isEmpty(entity.getProduct_wdms()) ? "" : entity.getProduct_wdms());
		// 所属行业
		textSurveyIndustries.setText(entity == null || TextUtils.isEmpty(entity.getTagName()) ? "" : entity.getTagName());
		// 开店时间
		textCreateTime.setText(entity == null || entity.getCreateTime() <= 0 ? "" : DateUtil.getTimeByTime(
				"yyyy-MM-dd", entity.getCreateTime()));
		// 卖家信用
		textSellerCredit.setText(entity == null || entity.getCredit() == 0 ? "" : String.valueOf(entity.getCredit()));
		// 主营商品
		textSurveyGoods.setText(entity == null || TextUtils.isEmpty(entity.getProp1()) ? "" : entity.getProp1());
		// 所在地区
		String address = "";
		// The province id is matched as text against addressKeies, and the first match wins. For
		// example, province 11 is looked up as the key "11". If no key matches, or the id is not
		// positive, the address stays empty.
		if (entity != null && entity.getProvince() > 0) {
			for (int i = 0; i < addressKeies.length; i++) {
				if (addressKeies[i].equals(String.valueOf(entity.getProvince()))) {
					address = addressValues[i];
					break;
				}
			}
		}
		textAddress.setText(address);
		// 代拍情况
		textDaihuo.setText(entity == null || TextUtils.isEmpty(entity.getIs_take()) ? "" : entity.getIs_take());
		// 虚拟商品比例
		textIndustriesPercent.setText(entity == null || TextUtils.isEmpty(entity.getVirtual()) ? "" : entity
				.getVirtual());
		// 重拍两天自动维权
		textSurveySolveTwo.setText(entity == null || TextUtils.isEmpty(entity.getRepeatValidate()) ? "" : entity
				.getRepeatValidate());
		// 淘宝店铺收藏数
		textCollectCount.setText(entity == null || entity.getShopCollect() == 0 ? "" : String.valueOf(entity
				.getShopCollect()));
		// 淘宝店铺资质
		textShopAptitude.setText(entity == null || TextUtils.isEmpty(entity.getTb_shopCollect()) ? "" : entity
				.getTb_shopCollect());
		// 总分
		textGeneral.setText(entity == null ? String.format("0%s", this.getString(R.string.common_fen)) : String
				.format("%s%s", entity.getProp6(), this.getString(R.string.common_fen)));
		// 描述分数
		textDescScore.setText(entity == null || TextUtils.isEmpty(entity.getTb_baomiaoshu_v()) ? String.format("0%s",
				this.getString(R.string.common_fen)) : String.format("%s%s", entity.getTb_baomiaoshu_v(),
				this.getString(R.string.common_fen)));
		// 严重差评
		textSevere.setText(entity == null ? String.format("0%s", this.getString(R.string.common_fen)) : String.format(
				"%s%s", entity.getProp7(), this.getString(R.string.common_fen)));
		// 服务分数
		textServiceScore.setText(entity == null || TextUtils.isEmpty(entity.getTb_maijiafw_v()) ? String.format("0%s",
				this.getString(R.string.common_fen)) : String.format("%s%s", entity.getTb_maijiafw_v(),
				this.getString(R.string.common_fen)));
		// 售假秒赔
		textSellFake.setText(entity == null ? String.format("0%s", this.getString(R.string.common_fen)) : String
				.format("%s%s", entity.getProp8(), this.getString(R.string.common_fen)));
		// 物流分数
		textDeliveryScore.setText(entity == null || TextUtils.isEmpty(entity.getTb_maijiafh_v()) ? String.format("0%s",
				this.getString(R.string.common_fen)) : String.format("%s%s", entity.getTb_maijiafh_v(),
				this.getString(R.string.common_fen)));
		// 二级类目
		textTwoType.setText(entity == null || TextUtils.isEmpty(entity.getTm_kjyejlm()) ? "" : entity.getTm_kjyejlm());
	}

	/**
	 * super.onClick runs first so the base activity sees every click; the switch then handles only
	 * the ids registered in init.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		// The zoom screen gets the product URL as stored on the entity, without the host prefix
		// that initData adds when it loads the same image.
		case R.id.img_shop:
			if (entity != null && !TextUtils.isEmpty(entity.getProductUrl())) {
				Intent zoomLocalIntent = MIntent.newInstance().toActivity(this,
						ZoomLocalActivity.class, "imgUrl", entity.getProductUrl());
				this.startActivity(zoomLocalIntent);
			}
			break;
		// The arrow is chosen from the visibility before it is toggled, so this order matters: a
		// visible section gets arrow_bottom and is hidden, a gone one gets arrow_top and is shown.
		// INVISIBLE counts as not GONE, so it is treated as shown.
		case R.id.rl_desc:
			imgDesc.setImageResource(textDesc.getVisibility() != View.GONE ? R.mipmap.arrow_bottom
					: R.mipmap.arrow_top);
			textDesc.setVisibility(textDesc.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
			break;
		case R.id.rl_survey:
			imgSurvey.setImageResource(tabSurvey.getVisibility() != View.GONE ? R.mipmap.arrow_bottom
					: R.mipmap.arrow_top);
			tabSurvey.setVisibility(tabSurvey.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
			break;
		case R.id.rl_flow:
			imgFlowArrow.setImageResource(imgFlow.getVisibility() != View.GONE ? R.mipmap.arrow_bottom
					: R.mipmap.arrow_top);
			imgFlow.setVisibility(imgFlow.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
			break;
		// The bundled flow image opens by resource id under "resId", where the product image above
		// opens by URL under "imgUrl".
		case R.id.img_buy_flow:
			Intent zoomLocalIntent = MIntent.newInstance().toActivity(this,
					ZoomLocalActivity.class, "resId", R.mipmap.buy_flow_tb);
			this.startActivity(zoomLocalIntent);
			break;
		// The index is 1 for the address and 2 for the phone; seeTbShopCard turns these into
		// screen types 2 and 3.
		case R.id.btn_see_contact_address:
			this.seeTbShopCard(1);
			break;
		case R.id.btn_see_contact_phone:
			this.seeTbShopCard(2);
			break;
		case R.id.btn_consult_customer_tb:
			CallApp.callPhone(this, this.getString(R.string.help_contact));
			break;
		// This applies the same test as the label in initData: an empty flag or "false" in any
		// letter case means not collected. For example, "TRUE" or "1" leads to cancelCollectShop.
		case R.id.btn_shop_collect_tb:
			if (entity != null && !TextUtils.isEmpty(entity.getIsCollect())
					&& !"false".equalsIgnoreCase(entity.getIsCollect())) {
				this.cancelCollectShop();
			} else {
				this.addCollectShop();
			}
			break;
		case R.id.btn_join_shop_cart:// 提示
			// The first listener only closes the dialog. The second closes it and then adds the
			// item to the cart through addOrder(1).
			FragmentDialog.mConfirm(this, this.getString(R.string.common_tip),
					this.getString(R.string.shop_join_shop_cart_msg), new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FragmentDialog.close();
						}
					}, new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FragmentDialog.close();
							ShopDetailTbActivity.this.addOrder(1);// 商品加入购物车
						}
					});
			break;
		case R.id.btn_shop_buy:
			// Ordering skips the confirm dialog that the cart button shows and calls addOrder
			// directly.
			this.addOrder(2);// 商品下单
			break;
		}
	}

	/**
	 * 查看淘宝店卡信息
	 */
	private void seeTbShopCard(
			int index/* 操作类型 1:查看联系地址，2:查看联系电话 */) {
		// Nothing happens when the entity is missing or has no positive id; no message is shown.
		if (entity != null && entity.getId() > 0) {
			// Contact details are fetched only for product state 2. Any other state shows a toast
			// and sends no request.
			if (entity.getProductState() != 2) {// 商品为在售状态，联系信息才有效
				Toast.makeText(this, R.string.shop_contact_selled, Toast.LENGTH_SHORT).show();
			} else {
				// The user is reread from storage on each tap, so a login made after this screen
				// opened is picked up.
				user = UserUtil.getUser(this);
				if (user != null && user.getUserId() > 0) {
					DialogLoading.showLoading(this, true, "");
					// index is read inside the callback, so it must stay unchanged after this
					// call, as Java requires of captured locals.
					volleyHelp.get(true,
							ShopDetailTbActivity.class.getSimpleName(),
							mainDao.checkShopCard(user.getUserId(), entity.getId()),
							this.getString(R.string.shop_contact_fail), new IVolleyHelp() {
								@Override
								public void onResponse(String response) {
									DialogLoading.hideLoading();
									ShopCard shopCard = mainDao.parseShopCard(response);
									// The result screen opens only when the card has status 0 and
									// a non-empty URL. A null card, a non-zero status or an empty
									// URL opens UseShopCardActivity with the product instead,
									// passing type 2.
									if (index == 1) {
										if (shopCard != null && shopCard.getStatus() == 0
												&& shopCard.getProductURL() != null
												&& shopCard.getProductURL().length() > 0) {
											Intent shopCardResultIntent = MIntent.newInstance()
													.toActivity(ShopDetailTbActivity.this,
															UseShopCardResultActivity.class,
															new String[] { "type", "entity" },
															new Serializable[] { 2, shopCard });
											ShopDetailTbActivity.this.startActivity(shopCardResultIntent);
										} else {
											Intent useShopCardIntent = MIntent.newInstance().toActivity(
													ShopDetailTbActivity.this, UseShopCardActivity.class,
													new String[] { "type", "entity" },
													new Serializable[] { 2, entity });
											ShopDetailTbActivity.this.startActivity(useShopCardIntent);
										}
									} else if (index == 2) {
										// This is the phone case, mirroring the address case above
										// but testing the phone field and passing type 3.
										if (shopCard != null && shopCard.getStatus() == 0
												&& shopCard.getPhone() != null && shopCard.getPhone().length() > 0) {
											Intent shopCardResultIntent = MIntent.newInstance()
													.toActivity(ShopDetailTbActivity.this,
															UseShopCardResultActivity.class,
															new String[] { "type", "entity" },
															new Serializable[] { 3, shopCard });
											ShopDetailTbActivity.this.startActivity(shopCardResultIntent);
										} else {
											Intent useShopCardIntent = MIntent.newInstance().toActivity(
													ShopDetailTbActivity.this, UseShopCardActivity.class,
													new String[] { "type", "entity" },
													new Serializable[] { 3, entity });
											ShopDetailTbActivity.this.startActivity(useShopCardIntent);
										}
									}
								}

								// A failed request only hides the dialog; no screen is opened.
								@Override
								public void onErrorResponse() {
									DialogLoading.hideLoading();
								}
							});
				} else {
					// With no signed-in user the login screen opens with type "1" and no request
					// is made; the same hand-off ends the collect and order methods.
					Intent loginIntent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
					this.startActivity(loginIntent);
				}
			}
		}
	}

	/**
	 * 商品收藏
	 */
	private void addCollectShop() {
		if (entity != null && entity.getId() > 0) {
			user = UserUtil.getUser(this);
			if (user != null && user.getUserId() > 0) {
				DialogLoading.showLoading(this, true, "");
				volleyHelp.get(true,
						ShopDetailTbActivity.class.getSimpleName(),
						mainDao.addCollectShop(entity.getId(), user.getUserId()),
						this.getString(R.string.shop_collect_fail), new IVolleyHelp() {
							@Override
							public void onResponse(String response) {
								// Each response goes to LoginMarkUtil.isState before the loading
								// dialog is hidden or the body is parsed.
								LoginMarkUtil.isState(ShopDetailTbActivity.this, response);
								DialogLoading.hideLoading();
								BaseEntity baseEntity = mainDao.parseBaseEntity(response);
								if (baseEntity != null) {
									// Only status 0 changes state. It sets the entity's collect
									// flag to "true" so that the next click in onClick takes the
									// cancel path, and it relabels the button to match.
									if (baseEntity.getStatus() == 0) {// 收藏成功
										Toast.makeText(ShopDetailTbActivity.this, R.string.shop_collect_success,
												Toast.LENGTH_SHORT).show();
										entity.setIsCollect("true");
										btnCollectTb.setText(R.string.shop_collect_cancel);// 变为取消收藏
									} else if (baseEntity.getStatus() == -1) {
										Toast.makeText(ShopDetailTbActivity.this, R.string.shop_collect_fail,
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(ShopDetailTbActivity.this, R.string.shop_collect_fail,
											Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onErrorResponse() {
								DialogLoading.hideLoading();
							}
						});
			} else {
				Intent loginIntent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
				this.startActivity(loginIntent);
			}
		}
	}

	/**
	 * 取消商品收藏
	 */
	private void cancelCollectShop() {
		if (entity != null && entity.getId() > 0) {
			user = UserUtil.getUser(this);
			if (user != null && user.getUserId() > 0) {
				DialogLoading.showLoading(this, true, "");
				volleyHelp.get(true,
						ShopDetailTbActivity.class.getSimpleName(),
						mainDao.cancelCollectShop(entity.getId(), user.getUserId()),
						this.getString(R.string.shop_collect_cancel_fail), new IVolleyHelp() {
							@Override
							public void onResponse(String response) {
								LoginMarkUtil.isState(ShopDetailTbActivity.this, response);
								DialogLoading.hideLoading();
								BaseEntity baseEntity = mainDao.parseBaseEntity(response);
								if (baseEntity != null) {
									// On status 0 the flag becomes "false", so the next click
									// collects again and the label matches what initData would
									// show.
									if (baseEntity.getStatus() == 0) {// 取消收藏成功
										Toast.makeText(ShopDetailTbActivity.this, R.string.shop_collect_cancel_success,
												Toast.LENGTH_SHORT).show();
										entity.setIsCollect("false");
										btnCollectTb.setText(R.string.shop_collect);// 变为收藏
									} else if (baseEntity.getStatus() == -1) {
										Toast.makeText(ShopDetailTbActivity.this, R.string.shop_collect_cancel_fail,
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(ShopDetailTbActivity.this, R.string.shop_collect_cancel_fail,
											Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onErrorResponse() {
								DialogLoading.hideLoading();
							}
						});
			} else {
				Intent loginIntent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
				this.startActivity(loginIntent);
			}
		}
	}

	/**
	 * 商品下单
	 */
	private void addOrder(int index) {
		if (entity != null && entity.getId() > 0) {
			user = UserUtil.getUser(this);
			if (user != null && user.getUserId() > 0) {
				DialogLoading.showLoading(this, true, "");
				volleyHelp.get(true,
						ShopDetailTbActivity.class.getSimpleName(),
						orderDao.addOrder(user.getUserId(), entity.getId(), 0),
						index == 1 ? this.getString(R.string.shop_join_shop_cart_fail) : this
								.getString(R.string.reserve_seller_tip_fail), new IVolleyHelp() {
							@Override
							public void onResponse(String response) {
								LoginMarkUtil.isState(ShopDetailTbActivity.this, response);
								DialogLoading.hideLoading();
								Order order = orderDao.parseOrder(response);
								// Status 0 is success. Status 2 means the item has already been
								// ordered and status 3 means it has been sold. A null order or any
								// other status gets the generic failure toast for the flow in use.
								if (order != null && order.getStatus() == 0) {
									if (index == 1) {// 商品加入购物车
										Toast.makeText(ShopDetailTbActivity.this,
												R.string.shop_join_shop_cart_success, Toast.LENGTH_SHORT).show();
										Intent intent = MIntent.newInstance().toActivity(ShopDetailTbActivity.this,
												BuyShopCartActivity.class);// 跳转至购物车界面
										ShopDetailTbActivity.this.startActivity(intent);
									} else {// 商品下单
										Toast.makeText(ShopDetailTbActivity.this, R.string.reserve_seller_tip,
												Toast.LENGTH_SHORT).show();
										Intent intent = MIntent.newInstance().toActivity(ShopDetailTbActivity.this,
												OrderSubmitPayTbActivity.class, "entity", order);// 跳转至淘宝店填写下单信息界面
										ShopDetailTbActivity.this.startActivity(intent);
									}
								} else if (order != null && order.getStatus() == 2) {// 商品已被下单
									Toast.makeText(ShopDetailTbActivity.this, R.string.reserve_seller_used,
											Toast.LENGTH_SHORT).show();
								} else if (order != null && order.getStatus() == 3) {// 商品已卖出
									Toast.makeText(ShopDetailTbActivity.this, R.string.reserve_seller_sell,
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(
											ShopDetailTbActivity.this,
											index == 1 ? R.string.shop_join_shop_cart_fail
													: R.string.reserve_seller_tip_fail, Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void onErrorResponse() {
								DialogLoading.hideLoading();
							}
						});
			} else {
				Intent loginIntent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
				this.startActivity(loginIntent);
			}
		}
	}
}
