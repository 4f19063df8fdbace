/*
 * Lists the signed-in user's bought orders in a pull-to-refresh list, fetching pages from the
 * server and turning each Order into a map row of display strings and flags for the adapter. A
 * refresh replaces the list with page 1, load-more appends the next page, and pageNo tracks which
 * page comes next. Tapping a row opens the product detail screen chosen by shop type, and the row
 * buttons open the guarantee or confirm-receipt screens for a result. A successful result reloads
 * page 1.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.OrderList;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.home.ShopDetailOtherActivity;
import com.norlemex.estore.home.ShopDetailTbActivity;
import com.norlemex.estore.home.ShopDetailTmActivity;
import com.norlemex.estore.order.ApplyGuaranteeActivity;
import com.norlemex.estore.order.ConfirmReceiveActivity;
import com.norlemex.estore.util.Config;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyedShopActivity extends BaseActivity {

	/**
	 * Request codes matched in onActivityResult to decide when the list must be reloaded.
	 */
	private static final int INTO_APPLY_GUARANTEE = 1;
	private static final int INTO_CONFIRM_RECEIVE = 2;

	private Button mCommonTextTitle;
	private Button btnBack;

	/**
	 * This one list instance is handed to the adapter and only ever cleared and refilled in place,
	 * so the adapter always sees the current rows.
	 */
	private List<Map<String, Object>> shopList;
	private BuyedShopAdapter adapterShop;

	/**
	 * Page to ask for on the next load-more; it is reset to 1 by a refresh and advanced only while
	 * the server reports more pages.
	 */
	private int pageNo = 1;
	private MainDao mainDao;

	private XListView listViewShops;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_buyed_shop);

		init();

		// The first load runs as a refresh, so it also sets up paging.
		getMyBuyShop(1);
	}

	private void init() {
		shopList = new ArrayList<Map<String, Object>>();
		mainDao = new MainDao();

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_buy_shop);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		adapterShop = new BuyedShopAdapter(this, shopList, imageCacheManger,
				listener);
		listViewShops = (XListView) findViewById(R.id.list_shops);
		listViewShops.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more than the current page.
		listViewShops.setPullLoadEnable(false);
		listViewShops.setAdapter(adapterShop);
		listViewShops.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				getMyBuyShop(1);
			}

			@Override
			public void onLoadMore() {
				getMyBuyShop(2);
			}
		});
		listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row map comes from the list view, and its "entity" value is the Order stored
				// by setData.
				@SuppressWarnings("unchecked")
				Map<String, Object> orderMap = (Map<String, Object>) listViewShops
						.getItemAtPosition(position);
				if (orderMap != null) {
					Order order = (Order) orderMap.get("entity");
					if (order != null) {
						Shop shop = new Shop();
						// 设置shop的id，用于获取商品详情
						shop.setId(order.getProductId());
						shop.setShopType(order.getShopType());

						// Shop type was set on the Order in setData from its product type; type 1
						// also passes the type itself, type 2 has its own screen, and any other
						// value goes to the general detail screen.
						if (shop.getShopType() == 1) {
							Intent intent = MIntent.newInstance().toActivity(
									BuyedShopActivity.this,
									ShopDetailTmActivity.class,
									new String[] { "type", "entity" },
									new Serializable[] {
											Integer.valueOf(shop.getShopType()),
											shop });
							startActivity(intent);
						} else if (shop.getShopType() == 2) {
							Intent intent = MIntent.newInstance().toActivity(
									BuyedShopActivity.this,
									ShopDetailTbActivity.class, "entity", shop);
							startActivity(intent);
						} else {
							Intent intent = MIntent.newInstance().toActivity(
									BuyedShopActivity.this,
									ShopDetailOtherActivity.class, "entity",
									shop);
							startActivity(intent);
						}
					}
				}
			}

		});
	}

	/**
	 * index 1 requests page 1 and replaces the list; index 2 appends to it. pageNo is read when
	 * the request is built, not when the response arrives.
	 */
	private void getMyBuyShop(final int index) {
		DialogLoading.showLoading(this, true, "");

		// Index 1 always asks for page 1 whatever pageNo holds, so a refresh works even after
		// several load-mores.
		VolleyHelp.newInstance().get(
				true,
				BuyedShopActivity.class.getSimpleName(),
				mainDao.mGetMyOrderAct(user.getUserId(),
						3, 1 == index ? 1 : pageNo), getString(R.string.my_buy_shop_empty),
				new IVolleyHelp() {

					@Override
					public void onResponse(String response) {
						Log.i("hxl", "88888");
						DialogLoading.hideLoading();
						OrderList orderList = mainDao.parseOrderList(response);
						// A refresh resets paging and empties the rows before the new page is
						// appended, so only page 1 remains.
						if (1 == index) {
							listViewShops.stopRefresh();
							pageNo = 1;
							shopList.clear();
						} else if (2 == index) {
							listViewShops.stopLoadMore();
						}

						// Example with 3 total pages: after the refresh pageNo is 1 and 1 < 3, so
						// load-more turns on and pageNo becomes 2. After page 2 it becomes 3, and
						// after page 3 the check 3 < 3 fails and load-more turns off. A null
						// result counts as 0 pages.
						if (pageNo < (orderList == null ? 0 : orderList
								.getTotalPage())) {
							listViewShops.setPullLoadEnable(true);
							pageNo++;
						} else {
							listViewShops.setPullLoadEnable(false);
						}

						// The empty message also shows when a load-more returns no rows, while the
						// rows already loaded stay in place.
						if (orderList == null || orderList.getList() == null
								|| orderList.getList().size() == 0) {
							Toast.makeText(BuyedShopActivity.this,
									R.string.my_buy_shop_empty,
									Toast.LENGTH_SHORT).show();
						}

						// A null or empty page adds nothing, but notifying still redraws the list
						// after a refresh cleared it.
						setData(shopList,
								orderList == null ? null : orderList.getList());
						adapterShop.notifyDataSetChanged();
					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
						listViewShops.stopRefresh();
						listViewShops.stopLoadMore();
					}

				});
	}

	/**
	 * Appends one map per Order to the given list. It first sets the Order's shop type from its
	 * product type; product types other than the four handled keep their existing shop type.
	 * Prices are formatted as the value followed by the currency suffix string.
	 */
	private void setData(List<Map<String, Object>> list, List<Order> orderMore) {
		if (orderMore != null && orderMore.size() > 0) {
			for (Order order : orderMore) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("entity", order);
				if (order.getProductType() == 16) {
					order.setShopType(1);
				} else if (order.getProductType() == 115) {
					order.setShopType(2);
				} else if (order.getProductType() == 116) {
					order.setShopType(4);
				} else if (order.getProductType() == 118) {
					order.setShopType(3);
				}

				item.put("left", order.getImg());
				item.put("name", order.getName());
				item.put("orderId", String.valueOf(order.getCode()));
				item.put("time",
						DateUtil.getTimeByTime("yyyy-MM-dd",
								order.getCreateTime()));
				item.put(
						"producePrice",
						String.format("%s%s", order.getPrice(),
								getString(R.string.common_yuan)));
				item.put(
						"orderPrice",
						String.format("%s%s", order.getTotalPrice(),
								getString(R.string.common_yuan)));
				item.put(
						"guaranteePrice",
						String.format("%s%s", order.getGuranteeMoney(),
								getString(R.string.common_yuan)));

				// An order status that has no entry in the map stores null under "status".
				item.put("status", Config.orderStatusMap().get(order.getOrderStatus()));

				// Flag example: a shop-type-2 order with status 3 gets showConfirm "1". For other
				// shop types, status 8 shows apply but not clickable, 9 shows a clickable apply
				// plus confirm, 10 shows confirm and guarantee, and any other status sets all
				// flags off. Keys a branch does not set are absent from the map.
				if (order.getShopType() == 2) {
					if (order.getOrderStatus() == 3) {
						item.put("showConfirm", "1");
					} else {
						item.put("showConfirm", "0");
					}
				} else {
					if (order.getOrderStatus() == 8) {
						item.put("showApply", "1");
						item.put("canClick", "0");
					} else if (order.getOrderStatus() == 9) {
						item.put("showApply", "1");
						item.put("canClick", "1");

						item.put("showConfirm", "1");
					} else if (order.getOrderStatus() == 10) {
						item.put("showConfirm", "1");
						item.put("showGuarantee", "1");
					} else {
						item.put("showApply", "0");
						item.put("canClick", "1");

						item.put("showConfirm", "0");
						item.put("showGuarantee", "0");
					}
				}

				list.add(item);
			}
		}
	}

	/**
	 * Handles the row buttons: the Integer position tag set by the adapter picks the row in
	 * shopList, and the view id picks which screen opens. A view without a tag leaves order null,
	 * so nothing opens.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Order order = null;
			Integer position = (Integer) v.getTag();
			if (position != null) {
				Map<String, Object> item = shopList.get(position);
				if (item != null) {
					order = (Order) item.get("entity");
				}
			}

			switch (v.getId()) {
			case R.id.btn_apply:
				// 点击申请保证金
				if (order != null) {
					// The order's id is copied into orderId before the Order is passed to the next
					// screen.
					order.setOrderId(order.getId());
					Intent intent = MIntent.newInstance().toActivity(
							BuyedShopActivity.this,
							ApplyGuaranteeActivity.class, "entity", order);
					startActivityForResult(intent, INTO_APPLY_GUARANTEE);
				}
				break;
			case R.id.btn_confirm:
				// 点击确认收货
				if (order != null) {
					order.setOrderId(order.getId());
					Intent intent = MIntent.newInstance().toActivity(
							BuyedShopActivity.this,
							ConfirmReceiveActivity.class, "entity", order);
					startActivityForResult(intent, INTO_CONFIRM_RECEIVE);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		// The base class handles its own clicks first; only back is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK triggers a reload, so a cancelled screen leaves the list and paging as
		// they were.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case INTO_APPLY_GUARANTEE:
			case INTO_CONFIRM_RECEIVE:
				pageNo = 1;
				getMyBuyShop(1);
				break;
			default:
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
