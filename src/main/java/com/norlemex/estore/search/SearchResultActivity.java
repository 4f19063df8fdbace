/*
 * Shows the shop listings that match a Search received through the launching Intent, loading them
 * page by page and letting the user re-sort or filter them. onCreate builds the views and popup
 * data in init, then requests page 1. Each network response is turned into row maps by setData and
 * appended to shopList, which ShopAdapter displays. The sort buttons share one popup list,
 * swapping its adapter and recording orderByIndex so a later item click knows whether to update
 * orderBy or saleType before reloading from page 1. Tapping a row opens a detail screen chosen by
 * the search's shop sell type.
 */
package com.norlemex.estore.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.norlemex.estore.entity.BuyShop;
import com.norlemex.estore.entity.Search;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopList;
import com.norlemex.estore.home.ShopAdapter;
import com.norlemex.estore.home.ShopDetailOtherActivity;
import com.norlemex.estore.home.ShopDetailTbActivity;
import com.norlemex.estore.home.ShopDetailTmActivity;
import com.norlemex.estore.my.WantBuyShopDetailActivity;
import com.norlemex.util.DateUtil;
import com.norlemex.util.PopupWindowUtil;
import com.norlemex.util.URLEncoderUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页面
 */
public class SearchResultActivity extends BaseActivity {
	/**
	 * Read from the Intent extra "entity" in init and used for every request and for row
	 * formatting, so it must be present and its shop sell type must be a numeric string.
	 */
	private Search entity; // 搜索实体
	private Button btnBack; // 后退按钮
	private Button mCommonTextTitle; // 标题
	private MainDao mainDao;

	/**
	 * Row maps built by setData and read by adapterShop; a refresh clears it and a load-more
	 * appends to it.
	 */
	private List<Map<String, Object>> shopList; // 店铺列表数据
	private ShopAdapter adapterShop; // 店铺数据适配器
	/**
	 * Next page number to request; it starts at 1, is reset to 1 before every reload, and only
	 * advances after a successful response that reports more pages.
	 */
	private int pageNo = 1; // 分页标记
	private XListView listViewShops; // 店铺列表

	/**
	 * Each popup list holds maps with "id" (the value sent to the server) and "value" (the label
	 * shown), built from parallel key and value string arrays.
	 */
	private List<Map<String, Object>> orderPriceList; // 价格排序数据
	private SimpleAdapter adapterOrderPrice; // 价格排序数据适配器
	private List<Map<String, Object>> orderTimeList; // 时间排序数据
	private SimpleAdapter adapterOrderTime; // 该时间排序数据适配器
	private List<Map<String, Object>> orderOnlySellList; // 交易类型排序数据
	private SimpleAdapter adapterOnlySell; // 交易类型排序数据适配器
	private TextView textOrderDefault; // 默认排序
	private TextView textOrderPrice; // 价格排序
	private TextView textOrderTime; // 最新排序
	private TextView textOrderOnlySell; // 交易类型排序
	private ListView listViewOrders; // 排序数据显示
	private PopupWindow popupWindow; // 弹出窗口
	private View popView; // 弹出窗口布局
	/**
	 * Which sort button opened the popup: 0 default, 1 price, 2 time, 3 sell type; the popup item
	 * click branches on it.
	 */
	private int orderByIndex; // 排序标识
	/**
	 * Shared by the price and time sorts, so choosing one replaces the other's choice, while
	 * saleType is kept separately.
	 */
	private String orderBy = "0"; // 排序类型
	private String saleType = "0"; // 交易类型
	/**
	 * Parallel arrays: the numeric key at index i matches the label at the same index in
	 * spTypeValue, used by setData for type 3 rows.
	 */
	private String[] spTypeKey; // 店铺类型标识
	private String[] spTypeValue; // 店铺类型值

	/**
	 * Initial load always asks for page 1 with pageNo still at its default of 1 and both sort
	 * fields at "0".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result);
		init();
		getProductPage(1);
	}

	/**
	 * 初始化
	 */
	private void init() {
		// Every later use calls getShopSellType().equals(...) or Integer.parseInt on it, so a
		// missing extra or non-numeric sell type fails here or at the first request.
		entity = (Search) this.getIntent().getSerializableExtra("entity");
		shopList = new ArrayList<Map<String, Object>>();
		orderPriceList = new ArrayList<Map<String, Object>>();
		orderTimeList = new ArrayList<Map<String, Object>>();
		orderOnlySellList = new ArrayList<Map<String, Object>>();
		mainDao = new MainDao();
		spTypeKey = getResources().getStringArray(R.array.spTypeKey);
		spTypeValue = getResources().getStringArray(R.array.spTypeValue);

		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.search_result);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		// 默认排序
		textOrderDefault = (TextView) findViewById(R.id.text_default);
		textOrderDefault.setOnClickListener(this);
		// 价格排序
		String[] orderByPriceKey = getResources().getStringArray(
				R.array.orderByPriceKey);
		String[] orderByPriceValue = getResources().getStringArray(
				R.array.orderByPriceValue);
		Map<String, Object> orderByPriceMap = null;
		// Loop length comes from the key array, so the value array must have at least as many
		// entries.
		for (int i = 0; i < orderByPriceKey.length; i++) {
			orderByPriceMap = new HashMap<String, Object>();
			orderByPriceMap.put("id", orderByPriceKey[i]);
			orderByPriceMap.put("value", orderByPriceValue[i]);
			orderPriceList.add(orderByPriceMap);
		}
		adapterOrderPrice = new SimpleAdapter(SearchResultActivity.this,
				orderPriceList, R.layout.search_result_pop_item,
				new String[] { "value" },
				new int[] { R.id.text_common_left });

		textOrderPrice = (TextView) findViewById(R.id.text_price);
		// Sell type "4" hides both the price and sell-type buttons, leaving only default and time
		// sorting.
		if (entity.getShopSellType().equals("4")) { // 求购类型，不提供排序
			textOrderPrice.setVisibility(View.GONE);
		} else {
			textOrderPrice.setVisibility(View.VISIBLE);// 恢复排序按钮
		}
		textOrderPrice.setOnClickListener(this);
		textOrderPrice.invalidate();

		// 时间排序
		String[] orderByTimeKey = getResources().getStringArray(
				R.array.orderByTimeKey);
		String[] orderByTimeValue = getResources().getStringArray(
				R.array.orderByTimeValue);
		Map<String, Object> orderByTimeMap = null;
		for (int i = 0; i < orderByTimeKey.length; i++) {
			orderByTimeMap = new HashMap<String, Object>();
			orderByTimeMap.put("id", orderByTimeKey[i]);
			orderByTimeMap.put("value", orderByTimeValue[i]);
			orderTimeList.add(orderByTimeMap);
		}
		adapterOrderTime = new SimpleAdapter(SearchResultActivity.this,
				orderTimeList, R.layout.search_result_pop_item,
				new String[] { "value" },
				new int[] { R.id.text_common_left });

		textOrderTime = (TextView) findViewById(R.id.text_time);
		textOrderTime.setOnClickListener(this);

		// 交易类型排序
		String[] orderByOnlySellKey = getResources().getStringArray(
				R.array.orderByOnlySellKey);
		String[] orderByOnlySellValue = getResources().getStringArray(
				R.array.orderByOnlySellValue);
		Map<String, Object> orderByOnlySellMap = null;
		for (int i = 0; i < orderByOnlySellKey.length; i++) {
			orderByOnlySellMap = new HashMap<String, Object>();
			orderByOnlySellMap.put("id", orderByOnlySellKey[i]);
			orderByOnlySellMap.put("value", orderByOnlySellValue[i]);
			orderOnlySellList.add(orderByOnlySellMap);
		}
		adapterOnlySell = new SimpleAdapter(SearchResultActivity.this,
				orderOnlySellList, R.layout.search_result_pop_item,
				new String[] { "value" },
				new int[] { R.id.text_common_left });

		textOrderOnlySell = (TextView) findViewById(R.id.text_only_sell);
		if (entity.getShopSellType().equals("4")) { // 求购类型，不提供排序
			textOrderOnlySell.setVisibility(View.GONE);
		} else {
			textOrderOnlySell.setVisibility(View.VISIBLE);// 恢复排序按钮
		}
		textOrderOnlySell.setOnClickListener(this);
		textOrderOnlySell.invalidate();

		// 排序选项
		popView = LayoutInflater.from(this).inflate(
				R.layout.search_result_pop_list, null);
		// 绑定排序按钮数据,并存在该排序相关数据对象中
		listViewOrders = (ListView) popView.findViewById(R.id.list_orders);
		listViewOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Dismissed first so the popup closes whichever branch runs below, including when
				// the tapped row yields no map.
				PopupWindowUtil.dismiss(popupWindow);
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) listViewOrders
						.getItemAtPosition(position);
				if (map == null)
					return;

				// Branches 1 and 2 both write orderBy, branch 3 writes saleType; each relabels the
				// button with the chosen text and reloads from page 1 so old pages are replaced.
				if (orderByIndex == 1) {
					orderBy = map.get("id").toString();
					initOrderBtns(orderByIndex, map.get("value").toString());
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
		});

		// 商品列表
		adapterShop = new ShopAdapter(SearchResultActivity.this, shopList,
				imageCacheManger);
		listViewShops = (XListView) findViewById(R.id.list_shops);
		listViewShops.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more pages than the one just loaded.
		listViewShops.setPullLoadEnable(false);
		listViewShops.setAdapter(adapterShop);
		listViewShops.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				pageNo = 1;
				getProductPage(1);
			}

			// Uses the current pageNo, which the previous successful response already advanced to
			// the next page.
			public void onLoadMore() {
				getProductPage(2);
			}
		});
		listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Map<String, Object> map = (Map<String, Object>) listViewShops
						.getItemAtPosition(position);
				if (map == null) {
					return;
				}
				// Each row map carries its source Shop under "entity", put there by setData.
				Shop shop = (Shop) map.get("entity");
				if (shop == null) {
					return;
				}
				// Sell type "1" passes the type as an Integer alongside the shop; types "2" and
				// "3" pass only the shop; any other value leaves the tap without effect.
				if (entity.getShopSellType().equals("1")) {
					Intent intent = MIntent.newInstance().toActivity(
							SearchResultActivity.this,
							ShopDetailTmActivity.class,
							new String[] { "type", "entity" },
							new Serializable[] {
									Integer.parseInt(entity.getShopSellType()),
									shop });
					SearchResultActivity.this.startActivity(intent);
				} else if (entity.getShopSellType().equals("2")) {
					Intent intent = MIntent.newInstance().toActivity(
							SearchResultActivity.this,
							ShopDetailTbActivity.class, "entity", shop);
					SearchResultActivity.this.startActivity(intent);
				} else if (entity.getShopSellType().equals("3")) {
					Intent intent = MIntent.newInstance().toActivity(
							SearchResultActivity.this,
							ShopDetailOtherActivity.class, "entity", shop);
					SearchResultActivity.this.startActivity(intent);
				} else if (entity.getShopSellType().equals("4")) {
					// 求购货单转换
					BuyShop buyShop = new BuyShop();
					buyShop.setId(shop.getId());
					Intent intent = MIntent.newInstance().toActivity(
							SearchResultActivity.this,
							WantBuyShopDetailActivity.class, "entity", buyShop);
					SearchResultActivity.this.startActivity(intent);
				}
			}
		});
	}

	/**
	 * 分页获取商品相关数据
	 * 
	 * @param index
	 */
	private void getProductPage(final int index) {
		// index 1 means refresh (clear the list, stop the refresh spinner) and index 2 means
		// load-more (append, stop the load-more spinner); the page actually requested is always
		// pageNo.
		DialogLoading.showLoading(SearchResultActivity.this, true, "");
		// The query sends every filter from the Search entity plus the current orderBy, saleType
		// and pageNo, with the keyword passed through URLEncoderUtil first.
		VolleyHelp.newInstance().get(
				true,
				SearchResultActivity.class.getSimpleName(),
				mainDao.getProductPage(Integer.parseInt(entity
						.getShopSellType()), entity.getIndustryType(),
						entity.getCreditGrade(), entity.getGradeSubLevel(),
						entity.getStoreType(), entity.getBrandType(), // 商家信息
						entity.getMinPrice(), entity.getMaxPrice(), // 价格区间
						entity.getMinReputation(), entity.getMaxReputation(), // 店铺信誉
						entity.getAddress(), URLEncoderUtil.encodeToCharset(entity.getKey()), // 地址名称
						orderBy, saleType, pageNo),
				getString(R.string.search_empty), new IVolleyHelp() {
					@Override
					public void onResponse(String json) {
						DialogLoading.hideLoading();
						ShopList tempShopList = mainDao.parseShopList(json);
						if (1 == index) {
							listViewShops.stopRefresh();
							// Cleared only after the response arrives, so on a failed refresh the
							// old rows stay on screen.
							shopList.clear();
						} else if (2 == index) {
							listViewShops.stopLoadMore();
						}
						// A null parse result counts as zero pages. Example: on page 1 with 3
						// total pages, pageNo becomes 2 and load-more turns on; after page 2 it
						// becomes 3; after page 3, 3 < 3 fails and load-more turns off.
						if (pageNo < (tempShopList == null ? 0 : tempShopList
								.getTotalPage())) {
							listViewShops.setPullLoadEnable(true);
							pageNo++;
						} else {
							listViewShops.setPullLoadEnable(false);
						}
						if (tempShopList == null || tempShopList.getList() == null
								|| tempShopList.getList().size() == 0) {
							// The toast appears whenever this response brought no rows, including
							// a load-more that returns an empty page.
							Toast.makeText(SearchResultActivity.this, R.string.search_empty, Toast.LENGTH_SHORT).show();
						}
						// setData ignores a null or empty list, so the adapter is still notified
						// and a refresh with no results shows an empty list.
						setData(Integer.parseInt(entity.getShopSellType()),
								shopList, tempShopList == null ? null :tempShopList.getList());
						adapterShop.notifyDataSetChanged();
					}

					@Override
					public void onErrorResponse() {
						// pageNo is left as it is, so a failed load-more retries the same page and
						// a failed refresh keeps the old rows but turns load-more off.
						DialogLoading.hideLoading();
						if (1 == index) {
							listViewShops.setPullLoadEnable(false);
						}
						listViewShops.stopRefresh();
						listViewShops.stopLoadMore();
					}
				});
	}

	/**
	 * 设置数据
	 * 
	 * @param type
	 * @param list
	 * @param shops
	 */
	private void setData(int type, List<Map<String, Object>> list,
			List<Shop> shops) {
		// Builds one display map per Shop and appends it to list; the type argument is the numeric
		// shop sell type and selects which rating fields are filled.
		if (shops == null || shops.size() <= 0) {
			return;
		}
		for (Shop entity : shops) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("entity", entity);
			map.put("left", entity.getTagUrl());
			// The "showLeftTip" flag is "1" only when the shop's speed-sale value equals the
			// sell_shop_yes string exactly.
			if (getString(R.string.sell_shop_yes).equals(
					entity.getSpeedSale())) {
				map.put("showLeftTip", "1");
			} else {
				map.put("showLeftTip", "0");
			}
			map.put("name", entity.getName());
			map.put("tagName", String.format("%s%s",
					getString(R.string.shop_tagName), entity.getTagName()));
			// Type 1 score is the plain average of three ratings, each treated as 0 when empty;
			// for example "4.8", "4.7" and "" give 9.5 / 3, about 3.17, and a non-numeric rating
			// makes Float.valueOf throw.
			if (type == 1) {
				float tm_gsncjz = TextUtils.isEmpty(entity.getTm_gsncjz()) ? 0
						: Float.valueOf(entity.getTm_gsncjz());
				float tm_maijiafwtd_v = TextUtils.isEmpty(entity
						.getTm_maijiafwtd_v()) ? 0 : Float.valueOf(entity
						.getTm_maijiafwtd_v());
				float tm_maijiafhsd_v = TextUtils.isEmpty(entity
						.getTm_maijiafhsd_v()) ? 0 : Float.valueOf(entity
						.getTm_maijiafhsd_v());
				map.put("score",
						String.valueOf((tm_gsncjz + tm_maijiafwtd_v + tm_maijiafhsd_v) / 3f));
				map.put("imgLevel", "");
				map.put("otherType", "");
			} else if (type == 2) {
				// Type 2 builds a level key from prop2 (1 to 4 picks the prefix) and prop3; for
				// example prop2 2 with prop3 5 gives "s_blue_5", and a prop2 outside 1 to 4 leaves
				// "-1".
				String imgLevel = "-1";
				if (entity.getProp3() == 0) {
					// A prop3 of 0 is written back to the Shop as 1, so the level key never ends
					// in 0.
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
			} else if (type == 3) {
				map.put("imgLevel", "");
				map.put("score", "");
				// Type 3 starts with the bare label and appends the first matching shop-type name;
				// every key is parsed with Integer.parseInt, so they must all be numeric.
				map.put("otherType", getString(R.string.common_shop_type));
				for (int i = 0; i < spTypeKey.length; i++) {
					if (Integer.parseInt(spTypeKey[i]) == entity.getSptype()) {
						map.put("otherType", String.format("%s%s",
								getString(R.string.common_shop_type),
								spTypeValue[i]));
						break;
					}
				}
			} else {
				map.put("imgLevel", "");
				map.put("score", "");
				map.put("otherType", "");
			}
			// 求购货单显示价格区间和截止时间
			if (type == 4) {
				map.put("price",
						String.format("%s%s%s%s",
								getString(R.string.common_rmb), entity
										.getMinPrice(),
								getString(R.string.shop_buy_price_tip),
								entity.getMaxPrice()));
				map.put("createTime",
						String.format("%s%s",
								getString(R.string.shop_endTime),
								entity.getQg_maxDate()));
			} else {
				map.put("price", String.format("%s%s",
						getString(R.string.common_rmb), entity.getPrice()));
				map.put("createTime", String.format("%s%s", getString(
						R.string.shop_createTime),
						DateUtil.getTimeByTime("yyyy/MM/dd",
								entity.getCreateTime())));
			}
			map.put("browse",
					String.format("%s%s", entity.getBrowse(),
							getString(R.string.shop_browse)));
			// Missing keys would leave fields blank in the adapter, so every branch above puts
			// "imgLevel", "score" and "otherType" even when empty.
			list.add(map);
		}
	}

	/**
	 * Price, time and sell-type buttons only open the popup; the reload happens later in the
	 * popup's item click, whereas the default button reloads at once.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 后退按钮
		case R.id.btn_back:
			finish();
			break;
		// 默认排序
		case R.id.text_default:
			// Default sort clears both orderBy and saleType, so it also undoes any sell-type
			// filter.
			orderByIndex = 0;
			orderBy = "0";
			saleType = "0";
			initOrderBtns(orderByIndex, "");
			pageNo = 1;
			getProductPage(1);
			break;
		// 价格排序
		case R.id.text_price:
			orderByIndex = 1;
			// An empty title keeps the button's current text, so only the colour and arrow change
			// until an option is chosen.
			initOrderBtns(orderByIndex, "");
			listViewOrders.setAdapter(adapterOrderPrice);
			// The previous popup is dismissed before a new one is shown, so only the latest is
			// held in popupWindow.
			PopupWindowUtil.dismiss(popupWindow);
			popupWindow = PopupWindowUtil.showFixedWidth(popView,
					textOrderPrice);
			break;
		// 时间排序
		case R.id.text_time:
			orderByIndex = 2;
			initOrderBtns(orderByIndex, "");
			listViewOrders.setAdapter(adapterOrderTime);
			PopupWindowUtil.dismiss(popupWindow);
			popupWindow = PopupWindowUtil
					.showFixedWidth(popView, textOrderTime);
			break;
		// 交易类型排序
		case R.id.text_only_sell:
			orderByIndex = 3;
			initOrderBtns(orderByIndex, "");
			listViewOrders.setAdapter(adapterOnlySell);
			PopupWindowUtil.dismiss(popupWindow);
			popupWindow = PopupWindowUtil.showFixedWidth(popView,
					textOrderOnlySell);
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化相关按钮
	 * 
	 * @param orderByIndex
	 *            功能索引
	 * @param title
	 *            标题
	 */
	private void initOrderBtns(int orderByIndex, String title) {
		// Branches 0 to 2 recolour default, price and time together, and only branch 0 also resets
		// the sell-type button; branch 3 touches only the sell-type button.
		if (orderByIndex == 0) {
			// 默认排序
			textOrderDefault.setText(R.string.order_default);
			textOrderDefault.setTextColor(getResources().getColor(
					R.color.orange_focus));
			// 价格排序
			textOrderPrice.setText(R.string.order_price);
			textOrderPrice
					.setTextColor(getResources().getColor(R.color.gray));
			textOrderPrice.setCompoundDrawablesWithIntrinsicBounds(
					R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
			// 最新排序
			textOrderTime.setText(R.string.order_time);
			textOrderTime.setTextColor(getResources().getColor(R.color.gray));
			textOrderTime.setCompoundDrawablesWithIntrinsicBounds(
					R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
			// 交易类型排序
			textOrderOnlySell.setText(R.string.order_only_sell);
			textOrderOnlySell
					.setTextColor(getResources().getColor(R.color.gray));
			textOrderOnlySell.setCompoundDrawablesWithIntrinsicBounds(
					R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
		} else if (orderByIndex == 1) {
			// 默认排序
			textOrderDefault.setText(R.string.order_default);
			textOrderDefault
					.setTextColor(getResources().getColor(R.color.gray));
			// 价格排序
			if (!TextUtils.isEmpty(title)) {
				textOrderPrice.setText(title);
			}
			textOrderPrice.setTextColor(getResources().getColor(
					R.color.orange_focus));
			textOrderPrice.setCompoundDrawablesWithIntrinsicBounds(
					R.mipmap.divider_grey, 0, R.mipmap.spinner_orange, 0);
			// 最新排序
			textOrderTime.setText(R.string.order_time);
			textOrderTime.setTextColor(getResources().getColor(R.color.gray));
			textOrderTime.setCompoundDrawablesWithIntrinsicBounds(
					R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
		} else if (orderByIndex == 2) {
			// 默认排序
			textOrderDefault.setText(R.string.order_default);
			textOrderDefault
					.setTextColor(getResources().getColor(R.color.gray));
			// 价格排序
			textOrderPrice.setText(R.string.order_price);
			textOrderPrice
					.setTextColor(getResources().getColor(R.color.gray));
			textOrderPrice.setCompoundDrawablesWithIntrinsicBounds(
					R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
			// 最新排序
			if (!TextUtils.isEmpty(title)) {
				textOrderTime.setText(title);
			}
			textOrderTime.setTextColor(getResources().getColor(
					R.color.orange_focus));
			textOrderTime.setCompoundDrawablesWithIntrinsicBounds(
					R.mipmap.divider_grey, 0, R.mipmap.spinner_orange, 0);
		} else if (orderByIndex == 3) {
			// 交易类型排序
			if (!TextUtils.isEmpty(title)) {
				textOrderOnlySell.setText(title);
			}
			// Sell type is highlighted only while a non-"0" filter is in effect, so choosing the
			// "0" option from the popup shows it grey again.
			if ("0".equals(saleType)) {
				textOrderOnlySell.setTextColor(getResources().getColor(
						R.color.gray));
				textOrderOnlySell.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.divider_grey, 0, R.mipmap.spinner_grey, 0);
			} else {
				textOrderOnlySell.setTextColor(getResources().getColor(
						R.color.orange_focus));
				textOrderOnlySell.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.divider_grey, 0, R.mipmap.spinner_orange, 0);
			}
		}
	}

	/**
	 * Dismissing the popup here keeps it from staying attached after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PopupWindowUtil.dismiss(popupWindow);
	}
}
