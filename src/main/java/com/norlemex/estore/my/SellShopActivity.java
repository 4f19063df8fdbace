/*
 * Shows the signed-in user's resale listings in a pull-to-refresh list and runs the actions on
 * each row: view the order, speed up the sale, or pin the listing to the top. init wires the views
 * and listeners, then mySellShop fetches one page, and setData turns each Order into a row map
 * that SellShopAdapter reads from the same shared list. pageNo is the shared paging cursor: a
 * refresh resets it to 1, and each response moves it forward while more pages remain. The
 * speed-sale action goes through a dialog activity first, and its result comes back through
 * onActivityResult before the request is sent.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.dao.OrderDao;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.OrderList;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.home.ShopDetailOtherActivity;
import com.norlemex.estore.home.ShopDetailTbActivity;
import com.norlemex.estore.home.ShopDetailTmActivity;
import com.norlemex.estore.home.SpeedSaleDialogActivity;
import com.norlemex.estore.order.ShopOrderActivity;
import com.norlemex.estore.util.Config;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellShopActivity extends BaseActivity
{
	/**
	 * Request code for the speed-sale dialog; onActivityResult only acts on this value.
	 */
	private static final int INTO_SPEED_SALE = 1;
	
	/**
	 * Parallel to spTypeValue: the integer key at index i maps to the label at the same index,
	 * used for product type 118 in setData.
	 */
	private String[] spTypeKey;
	
	private String[] spTypeValue;
	
	private XListView listViewShops;
	
	/**
	 * Row maps built by setData; the adapter holds this same instance, so changing it and calling
	 * notifyDataSetChanged is what updates the list.
	 */
	private List<Map<String, Object>> shopList;
	
	private SellShopAdapter sellShopAdapter;
	
	/**
	 * Page sent with the next request; reset to 1 on refresh and after a successful speed sale,
	 * and advanced in the response only while pages remain.
	 */
	private int pageNo = 1;
	
	private MainDao mainDao;
	
	private OrderDao orderDao;
	
	private Button mCommonTextTitle;
	
	private Button btnBack;
	
	/**
	 * Shared by all three row buttons; the adapter sets each visible button's tag to its row
	 * index, which is how the Order for the row is found.
	 */
	private View.OnClickListener listener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			Order entity = null;
			// Without a tag, entity stays null and none of the cases do anything.
			Integer position = (Integer) v.getTag();
			if (null != position)
			{
				Map<String, Object> map = shopList.get(position);
				if (null != map)
				{
					entity = (Order) map.get("entity");
				}
			}
			switch (v.getId())
			{
			case R.id.btn_see_order:
				if (null != entity)
				{
					Intent shopOrderIntent = MIntent.newInstance().toActivity(SellShopActivity.this, ShopOrderActivity.class, "entity", entity);
					startActivity(shopOrderIntent);
				}
				break;
			case R.id.btn_speed_sale:
				// 加速出售
			if (null != entity)
			{

				// Nothing is sent here; the dialog returns the entity in its result, and
				// onActivityResult then calls speedSale.
				Intent speedSaleDialogIntent = MIntent.newInstance().toActivity(	SellShopActivity.this, SpeedSaleDialogActivity.class,
																			new String[]
																			{
					"type", "entity"
			},
																			new Serializable[]
																			{
					entity.getShopType(), entity
			});
				startActivityForResult(speedSaleDialogIntent, INTO_SPEED_SALE);
			}
			break;
			case R.id.btn_stick:
				// 置顶
			if (null != entity)
			{
				stickShop(entity);
			}
			break;
		}
	}};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_sell_shop);
		init();
		// Index 1 means the first load behaves like a refresh, so the list is cleared before it is
		// filled.
		mySellShop(1);
	}
	
	private void init()
	{
		shopList = new ArrayList<Map<String, Object>>();
		mainDao = new MainDao();
		orderDao = new OrderDao();
		// These arrays must be loaded before any response reaches setData, because type 118 rows
		// look up their label in them.
		spTypeKey = getResources().getStringArray(R.array.spTypeKey);
		spTypeValue = getResources().getStringArray(R.array.spTypeValue);
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_sell_shop);
		btnBack = (Button) findViewById(R.id.btn_back);
		// Routes the back button to onClick below, which finishes the activity.
		btnBack.setOnClickListener(this);
		sellShopAdapter = new SellShopAdapter(this, shopList, imageCacheManger, listener);
		listViewShops = (XListView) findViewById(R.id.list_shops);
		listViewShops.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more pages than the current one.
		listViewShops.setPullLoadEnable(false);
		listViewShops.setAdapter(sellShopAdapter);
		listViewShops.setXListViewListener(new XListView.IXListViewListener()
		{
			public void onRefresh()
			{
				// Reset before fetching so that the refresh requests the first page again.
				pageNo = 1;
				mySellShop(1);
			}
			
			public void onLoadMore()
			{
				// Requests whatever pageNo the last response advanced it to; it is not incremented
				// here.
				mySellShop(2);
			}
		});
		listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) listViewShops.getItemAtPosition(position);
				if (null != map)
				{
					Order order = (Order) map.get("entity");
					// Listings with status 1 open no detail screen; setData also hides their order
					// button.
					if (null != order && order.getProductStatus() != 1)
					{
						// 商品详情
						Shop shop = new Shop();
						shop.setId(order.getProductId());
						shop.setShopType(order.getShopType());
						// shopType was written onto the Order by setData from its product type, so
						// 1 and 2 pick the matching detail screens and any other value, including
						// unset, falls through to ShopDetailOtherActivity.
						if (shop.getShopType() == 1)
						{
							Intent intent = MIntent.newInstance().toActivity(	SellShopActivity.this,
																			ShopDetailTmActivity.class,
																			new String[]
																			{
								"type", "entity"
						},
																			new Serializable[]
																			{
								shop.getShopType(), shop
						});
							startActivity(intent);
						}
						else if (shop.getShopType() == 2)
						{
							Intent intent = MIntent.newInstance().toActivity(	SellShopActivity.this,
																			ShopDetailTbActivity.class,
																			"entity", shop);
							startActivity(intent);
						}
						else
						{
							Intent intent = MIntent.newInstance().toActivity(	SellShopActivity.this,
																			ShopDetailOtherActivity.class,
																			"entity", shop);
							startActivity(intent);
						}
					}
				}
			}
		});
	}
	
	/**
	 * 我的转售商品列表 1代表下拉，2代表上拉
	 */
	private void mySellShop(final int index)
	{
		DialogLoading.showLoading(this, true, "");
		// The request URL uses pageNo as it stands at call time; the paging counter moves only
		// when the response arrives.
		volleyHelp.get(	true, SellShopActivity.class.getSimpleName(),
					mainDao.mySellShop(user.getUserId(), this.pageNo),
					getString(R.string.my_sell_shop_empty), new IVolleyHelp()
					{
						public void onResponse(String json)
						{
							// The login state is checked before anything from the response is
							// used.
							LoginMarkUtil.isState(SellShopActivity.this, json);	//判断当前状态，如果非法登录，进入登陆页面
							DialogLoading.hideLoading();
							OrderList tempOrderList = mainDao.parseOrderList(json);
							if (1 == index)
							{
								listViewShops.stopRefresh();
								// The list is cleared only on refresh, so load-more appends to the
								// rows already shown.
								shopList.clear();
							}
							else if (2 == index)
							{
								listViewShops.stopLoadMore();
							}
							// A response that fails to parse leaves totalPage at 0, which turns
							// load-more off.
							int totalPage = 0;
							if (null != tempOrderList)
							{
								totalPage = tempOrderList.getTotalPage();
							}
							// For example, with pageNo 1 and totalPage 3: load-more is enabled and
							// pageNo becomes 2; the next load fetches page 2 and moves to 3; then
							// 3 < 3 fails and load-more turns off.
							if (pageNo < totalPage)
							{
								listViewShops.setPullLoadEnable(true);
								++pageNo;
							}
							else
							{
								listViewShops.setPullLoadEnable(false);
							}
							if (null == tempOrderList || null == tempOrderList.getList() || tempOrderList.getList().size() == 0)
							{
								// This toast also appears when a load-more page comes back empty,
								// even though earlier rows stay visible.
								Toast.makeText(SellShopActivity.this, R.string.my_sell_shop_empty, Toast.LENGTH_SHORT).show();
							}
							// setData adds nothing for a null or empty list, so a refresh that
							// returns nothing leaves the list empty.
							setData(shopList, 	null == tempOrderList ? null : tempOrderList.getList());
							sellShopAdapter.notifyDataSetChanged();
						}

						// pageNo is left unchanged on error, so a retry asks for the same page;
						// only a failed refresh turns load-more off.
						public void onErrorResponse()
						{
							DialogLoading.hideLoading();
							listViewShops.stopRefresh();
							listViewShops.stopLoadMore();
							if (1 == index)
							{
								listViewShops.setPullLoadEnable(false);
							}
						}
					});
	}
	
	/**
	 * Appends one display map per Order to list, with values already formatted, and sets each
	 * Order's shopType, which the item click and speed-sale code later read.
	 */
	private void setData(List<Map<String, Object>> list, List<Order> orders)
	{
		if (null != orders && orders.size() > 0)
		{
			for (int itemIndex = 0; itemIndex < orders.size(); itemIndex++)
			{
				Order entity = orders.get(itemIndex);
				Map<String, Object> map = new HashMap<String, Object>();
				//左侧图片
				map.put("left", entity.getImg());
				//商品状态
				map.put("productStatus", Config.productSellStatusMap().get(entity.getProductStatus()));
				//标题名称
				map.put("name", entity.getName());
				//商品类型 （16天猫 115淘宝 116里卖智能购 118大卖云品） 转为 1天猫 2淘宝 3大卖云品 4里卖智能购
				if (entity.getProductType() == 16)
				{
					//天猫 	
					entity.setShopType(1);
					map.put("shopType", getString(R.string.shop_tianmao));
				}
				else if (entity.getProductType() == 115)
				{
					entity.setShopType(2);
					//淘宝
					map.put("shopType", getString(R.string.shop_taobao));
				}
				else if (entity.getProductType() == 116)
				{
					entity.setShopType(4);	//里卖智能购
					map.put("shopType", getString(R.string.shop_want_buy));
				}
				else if (entity.getProductType() == 118)
				{
					entity.setShopType(3);	//大卖云品
					// This is a linear search; if no key matches, shopType is never put and the
					// adapter shows it blank. A key that is not an integer makes parseInt throw.
					// Product types other than the four handled leave both the map entry and the
					// Order's shopType unset.
					for (int i = 0; i < spTypeKey.length; i++)
					{
						if (Integer.parseInt(spTypeKey[i]) == entity.getSptype())
						{
							map.put("shopType", spTypeValue[i]);
							break;
						}
					}
				}
				//价格
				map.put("price", String.format("%s%s",getString(R.string.common_rmb),entity.getPrice()));
				//保证金
				map.put("xbj", String.format("%s%s",getString(R.string.common_rmb),entity.getXbj()));
				//保证金提示
				map.put("xbjTip", TextUtils.isEmpty(entity.getProduct_bzj()) ? "" : entity.getProduct_bzj());
				//技术服务费的标题文本
				if (entity.getShopType() == 3)
				{
					// Type 3 rows use a different title for the fee row than the other types do.
					map.put("jsnfTitle", getString(R.string.order_shop_serviceCharge));
				}
				else
				{
					map.put("jsnfTitle", getString(R.string.sell_shop_jsnf_tip));
				}
				// With no fee value, the fee amount is blank and the tip explains why, with
				// different wording for type 3.
				if (!TextUtils.isEmpty(entity.getTm_jsnf()))
				{
					//技术服务费
					map.put("jsnf", String.format("%s%s",getString(R.string.common_rmb),entity.getTm_jsnf()));
					//技术服务费提示
					map.put("jsnfTip", TextUtils.isEmpty(entity.getTm_jsnfxth()) ? "" : entity.getTm_jsnfxth());
				}
				else
				{
					map.put("jsnf", "");
					if (entity.getShopType() == 3)
						map.put("jsnfTip", getString(R.string.shop_cart_jsnf_empty2));
					else
						map.put("jsnfTip", getString(R.string.shop_cart_jsnf_empty));
				}
				// The adapter reads these "1"/"0" flags to decide which buttons are visible.
				if (entity.getProductStatus() == 1)
				{
					//0代表不显示
					map.put("showOrder", "0");
					map.put("showOrderText", "");
				}
				else
				{
					map.put("showOrder", "1");
					// Status 5 reuses the same button with different text; the click handler still
					// opens ShopOrderActivity.
					if (entity.getProductStatus() == 5)
					{
						//支付保证金
						map.put("showOrderText", getString(R.string.sell_shop_payment_deposit));
					}
					else
					{
						//查看交易信息
						map.put("showOrderText", getString(R.string.sell_shop_see_order));
					}
				}
				// At most one of speed sale and pin is shown, and only for status 2: pin appears
				// once speedSale equals the "yes" resource string, and speed sale appears
				// otherwise.
				if (entity.getProductStatus() == 2)
				{
					if (getString(R.string.sell_shop_yes).equals(entity.getSpeedSale()))
					{
						map.put("showSpeedSale", "0");
						map.put("showStick", "1");
					}
					else
					{
						map.put("showSpeedSale", "1");
						map.put("showStick", "0");
					}
				}
				else
				{
					map.put("showSpeedSale", "0");
					map.put("showStick", "0");
				}
				// Stored so that the button and item click handlers can get the Order back from
				// the row.
				map.put("entity", entity);
				list.add(map);
			}
		}
	}
	
	public void onClick(View v)
	{
		// super runs first so that the base class can handle its own views before the back button
		// is checked.
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.btn_back:
			finish();
			break;
		}
	}
	
	/**
	 * 加速出售
	 */
	private void speedSale(final Order order)
	{
		DialogLoading.showLoading(this, true, "");
		// On success the list reloads from page 1 so the new state appears; every non-success
		// outcome shows the same failure toast.
		volleyHelp.get(	true, SellShopActivity.class.getSimpleName(),
					orderDao.speedSale(order.getProductId(), user.getUserId()),
					getString(R.string.sell_shop_speed_sale_fail), new IVolleyHelp()
					{
						public void onResponse(String json)
						{
							DialogLoading.hideLoading();
							BaseEntity baseEntity = mainDao.parseBaseEntity(json);
							if (null != baseEntity && baseEntity.getStatus() == 0)
							{
								Toast.makeText(SellShopActivity.this, R.string.sell_shop_speed_sale_success, Toast.LENGTH_SHORT).show();
								pageNo = 1;
								mySellShop(1);
							}
							else if (null != baseEntity && baseEntity.getStatus() == -1)
							{
								Toast.makeText(SellShopActivity.this, R.string.sell_shop_speed_sale_fail, Toast.LENGTH_SHORT).show();
							}
							else
							{
								Toast.makeText(SellShopActivity.this, R.string.sell_shop_speed_sale_fail, Toast.LENGTH_SHORT).show();
							}
						}

						public void onErrorResponse()
						{
							// On a network error only the loading dialog is closed, with no
							// message.
							DialogLoading.hideLoading();
						}
					});
	}
	
	/**
	 * 置顶
	 */
	private void stickShop(final Order order)
	{
		DialogLoading.showLoading(this, true, "");
		// Status 0 means success, 1 shows the timeout message, and everything else shows failure;
		// unlike speedSale, the list is not reloaded.
		volleyHelp.get(	true, SellShopActivity.class.getSimpleName(),
					orderDao.stickShop(order.getProductId(), user.getUserId()),
					getString(R.string.sell_shop_stick_fail), new IVolleyHelp()
					{
						public void onResponse(String json)
						{
							DialogLoading.hideLoading();
							BaseEntity baseEntity = mainDao.parseBaseEntity(json);
							if (null != baseEntity && baseEntity.getStatus() == 0)
							{
								Toast.makeText(SellShopActivity.this, R.string.sell_shop_stick_success, Toast.LENGTH_SHORT).show();
							}
							else if (null != baseEntity && baseEntity.getStatus() == -1)
							{
								Toast.makeText(SellShopActivity.this, R.string.sell_shop_stick_fail, Toast.LENGTH_SHORT).show();
							}
							else if (null != baseEntity && baseEntity.getStatus() == 1)
							{
								Toast.makeText(SellShopActivity.this, R.string.sell_shop_stick_timeout, Toast.LENGTH_SHORT).show();
							}
							else
							{
								Toast.makeText(SellShopActivity.this, R.string.sell_shop_stick_fail, Toast.LENGTH_SHORT).show();
							}
						}

						public void onErrorResponse()
						{
							DialogLoading.hideLoading();
						}
					});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a RESULT_OK return is handled; data is then expected to carry the Order under
		// "entity".
		if (RESULT_OK == resultCode)
		{
			switch (requestCode)
			{
			case INTO_SPEED_SALE:
				Order entity = (Order) data.getSerializableExtra("entity");
				speedSale(entity);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
