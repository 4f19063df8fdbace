/*
 * Shows a paged, pull-to-refresh list of shops above a bar with four sort and filter tabs, and
 * opens a detail screen for a tapped shop. onCreate runs init, which builds the option lists, the
 * one shared popup and the listeners, and then loads the first page. Tapping the price, time or
 * only-sell tab puts that tab's adapter into the shared popup list. Choosing an option sets
 * orderBy or saleType, resets pageNo and reloads. Each response is turned into row maps by setData
 * for adapterShop. The fields pageNo, orderBy, saleType and orderByIndex carry state between the
 * click handlers and the network callback.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopList;
import com.norlemex.util.DateUtil;
import com.norlemex.util.PopupWindowUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopAllActivity extends BaseActivity {

	private Button mCommonTextTitle;
	private Button btnBack;

	/**
	 * Backing list of adapterShop, holding one map per shop built by setData. The adapter keeps
	 * this same reference, so the list must be cleared and appended to, never reassigned.
	 */
	private List<Map<String, Object>> shopList;

	/**
	 * Option rows for the three popups. Each map holds "id", which is stored into orderBy or
	 * saleType, and "value", which is the label shown in the popup and later on the tab.
	 */
	private List<Map<String, Object>> orderPriceList;
	private List<Map<String, Object>> orderTimeList;
	private List<Map<String, Object>> orderOnlySellList;

	private SimpleAdapter adapterOrderPrice;
	private SimpleAdapter adapterOrderTime;
	private SimpleAdapter adapterOnlySell;

	private TextView textOrderDefault;
	private TextView textOrderPrice;
	private TextView textOrderTime;
	private TextView textOrderOnlySell;

	/**
	 * Read from the intent extra "type" and passed unchanged into every page request.
	 */
	private int type = 0;

	/**
	 * The page number sent with the next request. It is advanced only after a response reports
	 * further pages, and reset to 1 before any reload.
	 */
	private int pageNo = 1;
	/**
	 * Shared by the price and time popups, so picking an option in one replaces the choice made in
	 * the other. "0" is the value restored by the default tab.
	 */
	private String orderBy = "0";
	private String saleType = "0";

	/**
	 * The popup currently on screen, if any. It is dismissed before another one is shown and in
	 * onDestroy.
	 */
	private PopupWindow popupWindow;
	private View popView;
	private ListView listViewOrders;

	private XListView listViewShops;
	private ShopAdapter adapterShop;

	private MainDao mainDao;
	private String[] spTypeKey;
	private String[] spTypeValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_shop_all);
		init();

		getProductPage(1);
	}

	private void init() {
		// The extra must be an Integer. If it is absent, the cast unboxes null and throws a
		// NullPointerException.
		type = (int) getIntent().getSerializableExtra("type");

		shopList = new ArrayList<Map<String, Object>>();

		orderPriceList = new ArrayList<Map<String, Object>>();
		orderTimeList = new ArrayList<Map<String, Object>>();
		orderOnlySellList = new ArrayList<Map<String, Object>>();

		mainDao = new MainDao();

		// Parallel arrays: key i pairs with value i. setData looks up type-3 shops here, and every
		// key must parse as an int.
		spTypeKey = getResources().getStringArray(R.array.spTypeKey);
		spTypeValue = getResources().getStringArray(R.array.spTypeValue);

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.shop_see_all);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		textOrderDefault = (TextView) findViewById(R.id.text_default);
		textOrderDefault.setOnClickListener(this);

		String[] orderByPriceKey = getResources().getStringArray(R.array.orderByPriceKey);
		String[] orderByPriceValue = getResources().getStringArray(R.array.orderByPriceValue);

		// The loop runs over the key array, so the value array must be at least as long.
		for (int i = 0; i < orderByPriceKey.length; i++) {
			Map<String, Object> orderByPriceMap = new HashMap<String, Object>();
			orderByPriceMap.put("id", orderByPriceKey[i]);
			orderByPriceMap.put("value", orderByPriceValue[i]);
			orderPriceList.add(orderByPriceMap);
		}
		adapterOrderPrice = new SimpleAdapter(this, orderPriceList, R.layout.search_result_pop_item, new String[] { "value" }, new int[] { R.id.text_common_left });
		textOrderPrice = (TextView) findViewById(R.id.text_price);
		textOrderPrice.setOnClickListener(this);

		String[] orderByTimeKey = getResources().getStringArray(R.array.orderByTimeKey);
		String[] orderByTimeValue = getResources().getStringArray(R.array.orderByTimeValue);

		for (int i = 0; i < orderByTimeKey.length; i++) {
			Map<String, Object> orderByTimeMap = new HashMap<String, Object>();
			orderByTimeMap.put("id", orderByTimeKey[i]);
			orderByTimeMap.put("value", orderByTimeValue[i]);
			orderTimeList.add(orderByTimeMap);
		}
		adapterOrderTime = new SimpleAdapter(this, orderTimeList, R.layout.search_result_pop_item, new String[] { "value" }, new int[] { R.id.text_common_left });
		textOrderTime = (TextView) findViewById(R.id.text_time);
		textOrderTime.setOnClickListener(this);

		String[] orderByOnlySellKey = getResources().getStringArray(R.array.orderByOnlySellKey);
		String[] orderByOnlySellValue = getResources().getStringArray(R.array.orderByOnlySellValue);

		for (int i = 0; i < orderByOnlySellKey.length; i++) {
			Map<String, Object> orderByOnlySellMap = new HashMap<String, Object>();
			orderByOnlySellMap.put("id", orderByOnlySellKey[i]);
			orderByOnlySellMap.put("value", orderByOnlySellValue[i]);
			orderOnlySellList.add(orderByOnlySellMap);
		}
		adapterOnlySell = new SimpleAdapter(this, orderOnlySellList, R.layout.search_result_pop_item, new String[] { "value" }, new int[] { R.id.text_common_left });
		textOrderOnlySell = (TextView) findViewById(R.id.text_only_sell);
		textOrderOnlySell.setOnClickListener(this);

		// Inflated once and reused by all three popups. Only the adapter of listViewOrders changes
		// per tab.
		popView = LayoutInflater.from(this).inflate(R.layout.search_result_pop_list, null);
		listViewOrders = (ListView) popView.findViewById(R.id.list_orders);
		listViewOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PopupWindowUtil.dismiss(popupWindow);
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) listViewOrders.getItemAtPosition(position);
				if (map != null) {
					// orderByIndex was set by onClick before the popup opened, so it tells which
					// tab's options are listed. Indexes 1 and 2 both write orderBy, and 3 writes
					// saleType.
					if (orderByIndex == 1) {
						orderBy = map.get("id").toString();
						initOrderBtns(orderByIndex, map.get("value").toString());
						// pageNo must be reset before the call because getProductPage reads the
						// field to build the request.
						pageNo = 1;
						getProductPage(1);
					} else if (orderByIndex == 2) {
						orderBy = map.get("id").toString();
						initOrderBtns(orderByIndex, map.get("value").toString());
						pageNo = 1;
						getProductPage(1);
					} else if (orderByIndex == 3) {
						saleType = map.get("id").toString();
						initOrderBtns(orderByIndex, map.get("value").toString());
						pageNo = 1;
						getProductPage(1);
					}
				}
			}
		});

		// imageCacheManger is inherited from BaseActivity.
		adapterShop = new ShopAdapter(this, shopList, imageCacheManger);

		listViewShops = (XListView) findViewById(R.id.list_shops);
		listViewShops.setPullRefreshEnable(true);
		// Load-more starts off and is enabled only in onResponse, once the server reports more
		// pages.
		listViewShops.setPullLoadEnable(false);
		listViewShops.setAdapter(adapterShop);
		listViewShops.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				pageNo = 1;
				getProductPage(1);
			}

			@Override
			public void onLoadMore() {
				// Does not touch pageNo. The previous successful response already advanced it, and
				// mode 2 appends instead of replacing.
				getProductPage(2);
			}
		});
		listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) listViewShops.getItemAtPosition(position);
				if (map != null) {
					Shop shop = (Shop) map.get("entity");
					if (shop != null) {
						// shopType was assigned in setData from the category. Type 1 passes both
						// the type and the entity, type 2 passes only the entity, and every other
						// type goes to ShopDetailOtherActivity.
						if (shop.getShopType() == 1) {
							Intent intent = MIntent.newInstance().toActivity(ShopAllActivity.this, ShopDetailTmActivity.class, new String[] { "type", "entity" }, new Serializable[] { shop.getShopType(), shop });
							startActivity(intent);
						} else if (shop.getShopType() == 2) {
							Intent intent = MIntent.newInstance().toActivity(ShopAllActivity.this, ShopDetailTbActivity.class, "entity", shop);
							startActivity(intent);
						} else {
							Intent intent = MIntent.newInstance().toActivity(ShopAllActivity.this, ShopDetailOtherActivity.class, "entity", shop);
							startActivity(intent);
						}
					}
				}
			}
		});
	}


	/**
	 * index is a mode flag, not a page number: 1 replaces the list and 2 appends to it. The page
	 * actually requested comes from pageNo, combined with type, orderBy and saleType as they stand
	 * when the call is made.
	 */
	private void getProductPage(final int index) {
		DialogLoading.showLoading(this, true, "");
		Log.i("hxl", (user == null ? "" : user.getUserId()) + "");
		VolleyHelp.newInstance().get(true, ShopAllActivity.class.getSimpleName(), mainDao.getProductPage(type, orderBy, saleType, pageNo), getString(R.string.shop_see_all_empty), new IVolleyHelp() {

			@Override
			public void onResponse(String result) {
				DialogLoading.hideLoading();
				ShopList tempShopList = mainDao.parseShopList(result);

				if (1 == index) {
					listViewShops.stopRefresh();
					// The list is cleared only once the response arrives, so the old rows stay
					// visible while loading.
					shopList.clear();
				} else if (2 == index) {
					listViewShops.stopLoadMore();
				}

				// A null parse result counts as 0 pages. Example: with pageNo 1 and totalPage 3,
				// load-more is enabled and pageNo becomes 2. After page 3 loads, 3 < 3 fails and
				// load-more is switched off.
				if (pageNo < (tempShopList == null ? 0 : tempShopList.getTotalPage())) {
					listViewShops.setPullLoadEnable(true);
					pageNo += 1;
				} else {
					listViewShops.setPullLoadEnable(false);
				}

				// The toast also appears when an appended page comes back empty.
				if (tempShopList == null || tempShopList.getList() == null || tempShopList.getList().size() == 0) {
					Toast.makeText(ShopAllActivity.this, R.string.shop_see_all_empty, Toast.LENGTH_SHORT).show();
				}

				// Passing null is allowed because setData ignores a null or empty list.
				setData(shopList, tempShopList == null ? null : tempShopList.getList());

				adapterShop.notifyDataSetChanged();
			}

			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
				// Both stop calls run whatever the mode. pageNo is not advanced on failure, so a
				// failed load-more can be retried for the same page.
				listViewShops.stopRefresh();
				listViewShops.stopLoadMore();
				if (1 == index) {
					// Only a failed refresh disables load-more, because after a refresh failure
					// the number of remaining pages is unknown.
					listViewShops.setPullLoadEnable(false);
				}
			}
		});
	}

	/**
	 * The parameter shadows the field of the same name. Besides appending one row map per shop,
	 * this method changes each entity: it sets shopType from the category and may raise prop3.
	 */
	private void setData(List<Map<String, Object>> shopList, List<Shop> list) {
		Map<String, Object> map;
		if (list != null && list.size() > 0) {

			for (Shop entity : list) {
				map = new HashMap<String, Object>();
				map.put("entity", entity);

				map.put("left", entity.getTagUrl());
				// showLeftTip is "1" only when speedSale equals the sell_shop_yes string resource.
				if (getString(R.string.sell_shop_yes).equals(entity.getSpeedSale())) {
					map.put("showLeftTip", "1");
				} else {
					map.put("showLeftTip", "0");
				}
				map.put("name", entity.getName());
				map.put("tagName", String.format("%s%s", getString(R.string.shop_tagName), entity.getTagName()));

				// Category 16 maps to type 1, 115 to 2, 116 to 4 and 118 to 3. Any other category
				// keeps the shopType the entity already carries.
				if (entity.getCategoryId() == 16) {
					entity.setShopType(1);
				} else if (entity.getCategoryId() == 115) {
					entity.setShopType(2);
				}else if (entity.getCategoryId() == 116) {
					entity.setShopType(4);
				} else if (entity.getCategoryId() == 118) {
					entity.setShopType(3);
				}


				if (entity.getShopType() == 1) {
					// The score is the mean of three text fields, with empty fields counted as 0.
					// Example: "4.8", "4.6" and "" give (4.8+4.6+0)/3 ≈ 3.13. Float.valueOf throws
					// NumberFormatException on non-numeric text.
					float tm_gsncjz = TextUtils.isEmpty(entity.getTm_gsncjz()) ? 0 : Float.valueOf(entity.getTm_gsncjz());
					float tm_maijiafwtd_v = TextUtils.isEmpty(entity.getTm_maijiafwtd_v()) ? 0 : Float.valueOf(entity.getTm_maijiafwtd_v());
					float tm_maijiafhsd_v = TextUtils.isEmpty(entity.getTm_maijiafhsd_v()) ? 0 : Float.valueOf(entity.getTm_maijiafhsd_v());
					float score = (tm_gsncjz + tm_maijiafwtd_v + tm_maijiafhsd_v) / 3;
					map.put("score", String.valueOf(score));
					map.put("imgLevel", "");
					map.put("otherType", "");
				} else if (entity.getShopType() == 2) {
					// A prop3 of 0 is raised to 1 in the entity itself. prop2 picks the prefix, so
					// prop2 2 with prop3 0 gives "s_blue_1". A prop2 outside 1 to 4 leaves "-1".
					String imgLevel = "-1";
					if (entity.getProp3() == 0) {
						entity.setProp3(1);
					}
					if (entity.getProp2() == 1) {
						imgLevel = String.format("b_red_%s", entity.getProp3());
					} else if (entity.getProp2() == 2) {
						imgLevel = String.format("s_blue_%s", entity.getProp3());
					} else if (entity.getProp2() == 3) {
						imgLevel = String.format("s_cap_%s", entity.getProp3());
					} else if (entity.getProp2() == 4) {
						imgLevel = String.format("b_cap_%s", entity.getProp3());
					} 
					map.put("imgLevel", imgLevel);
					map.put("score", "");
					map.put("otherType", "");
				} else if (entity.getShopType() == 3) {
					map.put("imgLevel", "");
					map.put("score", "");
					// The bare label stays if no key matches sptype. The loop stops at the first
					// match.
					map.put("otherType", getString(R.string.common_shop_type));
					for (int i = 0; i < spTypeKey.length; i++) {
						if (Integer.parseInt(spTypeKey[i]) == entity.getSptype()) {
							map.put("otherType", String.format("%s%s", getString(R.string.common_shop_type), spTypeValue[i]));
							break;
						}
					}
				} else {
					map.put("imgLevel", "");
					map.put("score", "");
					map.put("otherType", "");
				}

				map.put("price", String.format("%s%s", getString(R.string.common_rmb), entity.getPrice()));
				// Type 4 shows the raw qg_maxDate after an end-time label. All other types format
				// createTime as yyyy/MM/dd.
				if (entity.getShopType() == 4) {
					map.put("createTime", String.format("%s%s", getString(R.string.shop_endTime), entity.getQg_maxDate()));
				} else {
					map.put("createTime", String.format("%s%s", getString(R.string.shop_createTime), DateUtil.getTimeByTime("yyyy/MM/dd", entity.getCreateTime())));
				}
				map.put("browse", String.format("%s%s", entity.getBrowse(), getString(R.string.shop_browse)));

				shopList.add(map);
			}

		}
	}

	/**
	 * 0 means default, 1 price, 2 time and 3 only-sell. onClick sets it, and the popup item
	 * listener reads it.
	 */
	private int orderByIndex;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.text_default:
			// The default tab clears both the sort and the only-sell filter before reloading page
			// 1.
			orderByIndex = 0;
			orderBy = "0";
			saleType = "0";
			initOrderBtns(orderByIndex, "");
			pageNo = 1;
			getProductPage(1);
			break;
		case R.id.text_price:
			orderByIndex = 1;
			// The tab is highlighted as soon as it is tapped, before any option is picked. Any
			// open popup is dismissed so that only one is shown at a time.
			initOrderBtns(orderByIndex, "");
			listViewOrders.setAdapter(adapterOrderPrice);
			PopupWindowUtil.dismiss(popupWindow);
			popupWindow = PopupWindowUtil.showFixedWidth(popView, textOrderPrice);
			break;
		case R.id.text_time:
			orderByIndex = 2;
			initOrderBtns(orderByIndex, "");
			listViewOrders.setAdapter(adapterOrderTime);
			PopupWindowUtil.dismiss(popupWindow);
			popupWindow = PopupWindowUtil.showFixedWidth(popView, textOrderTime);
			break;
		case R.id.text_only_sell:
			orderByIndex = 3;
			initOrderBtns(orderByIndex, "");
			listViewOrders.setAdapter(adapterOnlySell);
			PopupWindowUtil.dismiss(popupWindow);
			popupWindow = PopupWindowUtil.showFixedWidth(popView, textOrderOnlySell);
			break;
		default:
			break;
		}
	}

	/**
	 * An empty title keeps the tab's current label. Index 0 resets all four tabs. Indexes 1 and 2
	 * highlight their own tab and restore the other sort tab, but leave the only-sell tab alone,
	 * so the filter stays in effect alongside a sort. Index 3 changes only the only-sell tab.
	 */
	private void initOrderBtns(int index, String title) {
		if (index == 0) {
			textOrderDefault.setText(R.string.order_default);
			textOrderDefault.setTextColor(getResources().getColor(R.color.orange_focus));
			textOrderPrice.setText(R.string.order_price);
			textOrderPrice.setTextColor(getResources().getColor(R.color.gray));
			textOrderPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
			textOrderTime.setText(R.string.order_time);
			textOrderTime.setTextColor(getResources().getColor(R.color.gray));
			textOrderTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
			textOrderOnlySell.setText(R.string.order_only_sell);
			textOrderOnlySell.setTextColor(getResources().getColor(R.color.gray));
			textOrderOnlySell.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
		} else if (index == 1) {
			textOrderDefault.setText(R.string.order_default);
			textOrderDefault.setTextColor(getResources().getColor(R.color.gray));
			if (!TextUtils.isEmpty(title)) {
				textOrderPrice.setText(title);
			}
			textOrderPrice.setTextColor(getResources().getColor(R.color.orange_focus));
			textOrderPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_orange, 0);
			textOrderTime.setText(R.string.order_time);
			textOrderTime.setTextColor(getResources().getColor(R.color.gray));
			textOrderTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
		} else if (index == 2) {
			textOrderDefault.setText(R.string.order_default);
			textOrderDefault.setTextColor(getResources().getColor(R.color.gray));
			textOrderPrice.setText(R.string.order_price);
			textOrderPrice.setTextColor(getResources().getColor(R.color.gray));
			textOrderPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
			if (!TextUtils.isEmpty(title)) {
				textOrderTime.setText(title);
			}
			textOrderTime.setTextColor(getResources().getColor(R.color.orange_focus));
			textOrderTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_orange, 0);
		} else if (index == 3) {
			if (!TextUtils.isEmpty(title)) {
				textOrderOnlySell.setText(title);
			}
			// The colour follows saleType, not which tab was tapped. Choosing the option whose id
			// is "0" turns the tab grey again, and tapping the tab while saleType is "0" keeps it
			// grey.
			if ("0".equals(saleType)) {
				textOrderOnlySell.setTextColor(getResources().getColor(R.color.gray));
				textOrderOnlySell.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
			} else {
				textOrderOnlySell.setTextColor(getResources().getColor(R.color.orange_focus));
				textOrderOnlySell.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.divider_grey, 0, R.mipmap.spinner_orange, 0);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a popup that is still open when the activity is destroyed.
		PopupWindowUtil.dismiss(popupWindow);
	}

}
