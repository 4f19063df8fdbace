/*
 * Shows the user's orders in a pull-to-refresh list that is fetched one page at a time, with pay,
 * cancel and delete buttons on each row. mGetMyOrderAct follows the same paging scheme as the
 * collected-shops list: index 1 replaces the rows, index 2 appends them, and the shared pageNo
 * advances only while more pages remain. setData turns each Order into a map of labels, amounts
 * and button flags for BuyShopCartAdapter. Row buttons reach `listener`, which finds the Order
 * from the position stored in the view's tag. A successful cancel or delete, or a payment screen
 * that returns RESULT_OK, reloads the list from page 1.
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
import com.norlemex.estore.order.OrderSubmitPayTbActivity;
import com.norlemex.estore.order.OrderSubmitPayTmActivity;
import com.norlemex.estore.util.Config;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：购物车展示和查询界面
 */
public class BuyShopCartActivity extends BaseActivity {

	/**
	 * Request code for the payment screens; onActivityResult reloads only for this code.
	 */
	private static final int INTO_PAY = 1;
	private Button mCommonTextTitle;
	private Button btnBack;
	private XListView listViewShops; // 展示购买的店铺的列表
	private int pageNo = 1;
	private BuyShopCartAdapter buyShopCartAdapter; // 店铺列表的适配器
	private List<Map<String, Object>> shopList; // 所有店铺列表的集合
	private MainDao mainDao;
	private OrderDao orderDao;
	/**
	 * 对应的键值对 用来循坏对比 使用
	 * */
	private String[] spTypeKey;
	/**
	 * Labels paired by index with the numeric strings in spTypeKey; it must be at least as long as
	 * spTypeKey, or the lookup in setData goes out of bounds.
	 */
	private String[] spTypeValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_buy_shop_cart);
		init();
		mGetMyOrderAct(1);
	}

	private void init() {
		spTypeKey = getResources().getStringArray(R.array.spTypeKey);
		spTypeValue = getResources().getStringArray(R.array.spTypeValue);
		shopList = new ArrayList<Map<String, Object>>();
		mainDao = new MainDao();
		orderDao = new OrderDao();
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(
				R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_shop_cart);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		// `listener` is a field initializer, so it is already set when init runs and the adapter
		// gets a non-null click handler for the row buttons.
		buyShopCartAdapter = new BuyShopCartAdapter(this, shopList, imageCacheManger, listener);
		listViewShops = (XListView) findViewById(R.id.list_shop_carts);
		listViewShops.setPullRefreshEnable(true);
		listViewShops.setPullLoadEnable(false);
		listViewShops.setAdapter(buyShopCartAdapter);
		listViewShops.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				pageNo = 1;// 初始化页码
				mGetMyOrderAct(1);
			}

			@Override
			public void onLoadMore() {
				mGetMyOrderAct(2);
			}
		});
		listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Map<String, Object> map = (Map<String, Object>) listViewShops.getItemAtPosition(position);
				if (map != null) {
					Order order = (Order) map.get("entity");
					if (order != null) {
						// The detail screens get a Shop that carries only the product id and the
						// shopType that setData derived from productType.
						Shop shop = new Shop();
						shop.setId(order.getProductId());
						shop.setShopType(order.getShopType());
						if(shop.getShopType()==1){
							Intent intent=MIntent.newInstance().toActivity(BuyShopCartActivity.this, ShopDetailTmActivity.class, new String[]{"type","entity"}, new Serializable[]{shop.getShopType(),shop});
							startActivity(intent);
						}
						else if(shop.getShopType()==2){
							Intent intent=MIntent.newInstance().toActivity(BuyShopCartActivity.this, ShopDetailTbActivity.class, "entity", shop);
							startActivity(intent);
						}else{
							Intent intent=MIntent.newInstance().toActivity(BuyShopCartActivity.this, ShopDetailOtherActivity.class, "entity", shop);
							startActivity(intent);
						}
					}
				}
			}
		});
	}

	private void mGetMyOrderAct(final int index) {
		DialogLoading.showLoading(this, true, "");
		volleyHelp.get(true, BuyShopCartActivity.class.getSimpleName(),
				mainDao.mGetMyOrderAct(user.getUserId(), 1, pageNo),
				getString(R.string.my_shop_cart_empty), new IVolleyHelp() {

					@Override
					public void onResponse(String json) {
						DialogLoading.hideLoading();
						OrderList orderList = mainDao.parseOrderList(json);
						if (1 == index) {
							listViewShops.stopRefresh();
							shopList.clear();
						} else if (2 == index) {
							listViewShops.stopLoadMore();
						}
						// Same paging rule as the collected-shops list: with totalPage 2 and
						// pageNo 1, load-more turns on and pageNo becomes 2; an unparsable reply
						// counts as 0 pages.
						if (pageNo < (orderList == null ? 0 : orderList.getTotalPage())) {
							listViewShops.setPullLoadEnable(true);
							pageNo++;
						} else {
							listViewShops.setPullLoadEnable(false);
						}
						if (orderList == null || orderList.getList() == null
								|| orderList.getList().size() == 0) {
							Toast.makeText(BuyShopCartActivity.this, R.string.my_shop_cart_empty,
									Toast.LENGTH_SHORT).show();
						}
						// A null list adds nothing, so after a failed parse a refresh leaves the
						// list empty.
						setData(shopList, orderList == null ? null : orderList.getList());
						buyShopCartAdapter.notifyDataSetChanged();
					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
						listViewShops.stopRefresh();
						listViewShops.stopLoadMore();
						if (1 == index) {
							listViewShops.setPullLoadEnable(false);
						}
					}
				});
	}

	/**
	 * @param list
	 *            存放用来展示订单信息的集合
	 * @param shops
	 *            所有的Order对象
	 */
	private void setData(List<Map<String, Object>> list, List<Order> shops) {
		if (shops != null && shops.size() > 0) {
			for (Order entity : shops) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("left", entity.getImg());
				// 商品的状态
				map.put("productStatus", Config.productStatusMap().get(entity.getProductStatus()));
				// 商品的订单状态
				map.put("orderStatus", Config.orderStatusMap().get(entity.getOrderStatus()));
				map.put("name", entity.getName());
				// Product type 16 gives shop type 1, 115 gives 2, 116 gives 4 and 118 gives 3.
				// Type 4 reuses the type 1 service-price tip. Type 3 takes its label from the
				// spTypeValue entry whose key equals sptype; with no match, "shopType" is left
				// unset. Integer.parseInt throws if a key is not numeric.
				if (entity.getProductType() == 16) {
					entity.setShopType(1);// 天猫商品
					map.put("shopType", getString(R.string.shop_tianmao));
					map.put("servicePriceTip",
							getString(R.string.shop_cart_service_price_tm));
				} else if (entity.getProductType() == 115) {
					entity.setShopType(2);// 淘宝商品
					map.put("shopType", getString(R.string.shop_taobao));
					map.put("servicePriceTip",
							getString(R.string.shop_cart_service_price_tb));
				} else if (entity.getProductType() == 116) {
					entity.setShopType(4);// 代购商品
					map.put("shopType", getString(R.string.shop_want_buy));
					map.put("servicePriceTip",
							getString(R.string.shop_cart_service_price_tm));
				} else if (entity.getProductType() == 118) {
					entity.setShopType(3);// 其他类型商品
					for(int i=0;i<spTypeKey.length;i++){
						if(Integer.parseInt(spTypeKey[i])==entity.getSptype()){
							map.put("shopType", spTypeValue[i]);
							break;
						}
					}
					map.put("servicePriceTip",getString(R.string.shop_cart_service_price_other));
				}
				map.put("price",
						String.format("%s%s", getString(R.string.common_rmb),
								entity.getPrice()));
				// XBJ的问题
				map.put("xbj",
						String.format("%s%s", getString(R.string.common_rmb),
								entity.getXbj()));
				map.put("xbjTip", TextUtils.isEmpty(entity.getIsDrawback())?"":entity.getIsDrawback());
				// JSNF的问题
				if (entity.getShopType() == 3) {
					map.put("jsnfTitle", getString(R.string.order_shop_serviceCharge));
				} else {
					map.put("jsnfTitle", getString(R.string.sell_shop_jsnf_tip));
				}
				
				// A positive jsnf shows the amount and its drawback note; otherwise the amount is
				// blank and the note is an empty-value text, with a separate one for type 3.
				if (entity.getJsnf() > 0) {
					map.put("jsnf",
							String.format("%s%s", getString(R.string.common_rmb),
									entity.getJsnf()));
					map.put("jsnfTip", TextUtils.isEmpty(entity.getIsDrawback2()) ? ""
							: entity.getIsDrawback2());
				} else {
					map.put("jsnf", "");
					map.put(
							"jsnfTip",
							entity.getShopType() == 3 ? getString(R.string.shop_cart_jsnf_empty2)
									: getString(R.string.shop_cart_jsnf_empty));
				}
				// 差额的填写
				map.put("priceChange",
						TextUtils.isEmpty(entity.getAdjustment()) ? getString(R.string.shop_cart_price_change_empty)
								: entity.getAdjustment());
				// 服务的费用
				map.put("servicePrice",
						String.format("%s%s", getString(R.string.common_rmb),
								entity.getServiceCharge()));
				// 总价
				map.put("totalPrice",
						String.format("%s%s", getString(R.string.common_rmb),
								entity.getTotalPrice()));
				// Only type 2 orders get the alternate pay button text, which matches the separate
				// payment screen that listener opens for type 2.
				if (entity.getShopType() == 2) {
					map.put("showPayText", getString(R.string.buy_shop_order_pay2));
				} else {
					map.put("showPayText", getString(R.string.buy_shop_order_pay));
				}
				// Status 0 shows pay and cancel; status 5 sets only showDelete, so its pay and
				// cancel keys are absent; every other status sets all three flags to "0".
				if (entity.getOrderStatus() == 0) {
					map.put("showPay", "1");
					map.put("showCancel", "1");
				} else if (entity.getOrderStatus() == 5) {
					map.put("showDelete", "1");
				} else {
					map.put("showPay", "0");
					map.put("showCancel", "0");
					map.put("showDelete", "0");
				}
				// The click handlers read the Order back from this key.
				map.put("entity", entity);
				list.add(map);
			}
		}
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

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// The view's tag must hold the row's position as an Integer that indexes shopList
			// directly; with no tag, order stays null and the button does nothing.
			Order order = null;
			Integer position = null;
			Object tag = view.getTag();
			if (tag != null) {
				position = (Integer) tag;
				Map<String, Object> map = shopList.get(position);
				if (map != null) {
					order = (Order) map.get("entity");
				}
			}
			switch (view.getId()) {
			case R.id.btn_cancel:
				if (order != null) {
					cancelOrder(order);
				}
				break;
			case R.id.btn_pay:
				if (order != null) {
					// The payment screens receive the order id copied from the order's id.
					order.setOrderId(order.getId());
					// Type 2 orders go to the Tb payment screen and all other types go to the Tm
					// one; both are started for a result so a payment can reload the list.
					if (order.getShopType() == 2) {
						Intent payIntent = MIntent.newInstance().toActivity(
								BuyShopCartActivity.this, OrderSubmitPayTbActivity.class,
								"entity", order);
						startActivityForResult(payIntent, INTO_PAY);
					} else {
						Intent payIntent = MIntent.newInstance().toActivity(
								BuyShopCartActivity.this, OrderSubmitPayTmActivity.class,
								"entity", order);
						startActivityForResult(payIntent, INTO_PAY);
					}
				}
				break;
			case R.id.btn_delete:
				if (order != null) {
					deleteOrder(order);
				}
				break;
			}
		}
	};

	private void cancelOrder(Order order) {
		DialogLoading.showLoading(this, true, "");
		// The first argument to cancelOrder is 2 for type 4 orders and 1 for all others.
		volleyHelp.get(
				true,
				BuyShopCartActivity.class.getSimpleName(),
				orderDao.cancelOrder(
						order.getShopType() == 4 ? 2
								: 1, order.getId(), order.getProductId()),
				getString(R.string.buy_shop_cancel_fail), new IVolleyHelp() {

					@Override
					public void onResponse(String json) {
						DialogLoading.hideLoading();
						BaseEntity baseEntity = mainDao.parseBaseEntity(json);
						// Status 0 counts as success: it resets pageNo and reloads page 1 so the
						// cancelled order's new state appears. Status 1, any other status and an
						// unparsable reply all show the same failure toast.
						if (baseEntity != null
								&& baseEntity.getStatus() == 0) {
							Toast.makeText(BuyShopCartActivity.this,
									R.string.buy_shop_cancel_success, Toast.LENGTH_SHORT)
									.show();
							pageNo = 1;
							mGetMyOrderAct(1);
						} else if (baseEntity != null
								&& baseEntity.getStatus() == 1) {
							Toast.makeText(BuyShopCartActivity.this,
									R.string.buy_shop_cancel_fail, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(BuyShopCartActivity.this,
									R.string.buy_shop_cancel_fail, Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void onErrorResponse() {
						// An error only hides the dialog and leaves the list as it was.
						DialogLoading.hideLoading();
					}
				});
	}

	private void deleteOrder(Order order) {
		DialogLoading.showLoading(this, true, "");
		// The first argument to deleteOrder is 1 for types 1 and 3 and 2 for all others, which
		// differs from the split used for cancelling.
		volleyHelp.get(
				true,
				BuyShopCartActivity.class.getSimpleName(),
				orderDao.deleteOrder(
						(order.getShopType() == 1 || order.getShopType() == 3) ? 1
								: 2, order.getId(), order.getProductId()),
				getString(R.string.buy_shop_delete_fail), new IVolleyHelp() {

					@Override
					public void onResponse(String json) {
						DialogLoading.hideLoading();
						BaseEntity baseEntity = mainDao.parseBaseEntity(json);
						// On success the list reloads from page 1 so the deleted order disappears;
						// any other outcome keeps the list and shows the failure toast.
						if (baseEntity != null
								&& baseEntity.getStatus() == 0) {
							Toast.makeText(BuyShopCartActivity.this,
									R.string.buy_shop_delete_success, Toast.LENGTH_SHORT)
									.show();
							pageNo = 1;
							mGetMyOrderAct(1);
						} else if (baseEntity != null
								&& baseEntity.getStatus() == 1) {
							Toast.makeText(BuyShopCartActivity.this,
									R.string.buy_shop_delete_fail, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(BuyShopCartActivity.this,
									R.string.buy_shop_delete_fail, Toast.LENGTH_SHORT)
									.show();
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
		// A payment screen that is closed without RESULT_OK leaves the list untouched.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case INTO_PAY:
				pageNo = 1;
				mGetMyOrderAct(1);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
