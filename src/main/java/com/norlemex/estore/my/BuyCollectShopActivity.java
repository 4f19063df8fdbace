/*
 * Shows the user's collected shops in a pull-to-refresh list that is fetched from the server one
 * page at a time, and opens a detail screen chosen by shop type when a row is tapped. onCreate
 * builds the views and requests the first page. Pull-to-refresh resets pageNo and calls
 * getMyCollectShop with index 1, which replaces the rows; load-more calls it with index 2, which
 * appends. pageNo is shared by the request builder and the response handler, which advances it
 * only while more pages remain. setData turns each Shop into a map of display strings that
 * ShopAdapter reads by key.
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
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopList;
import com.norlemex.estore.home.ShopAdapter;
import com.norlemex.estore.home.ShopDetailOtherActivity;
import com.norlemex.estore.home.ShopDetailTbActivity;
import com.norlemex.estore.home.ShopDetailTmActivity;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：我的收藏展示和查询界面
 */
public class BuyCollectShopActivity extends BaseActivity {

	private Button mCommonTextTitle;
	private Button btnBack;
	private XListView listViewShops; // 展示收藏的店铺的列表
	/**
	 * Page to request next: reset to 1 on refresh, and raised in onResponse only when the server
	 * reports more pages, so load-more always asks for the page after the last one received.
	 */
	private int pageNo = 1;
	private ShopAdapter adapterShop; // 店铺列表的适配器
	/**
	 * Backing list shared with adapterShop and changed in place, so every change must be followed
	 * by notifyDataSetChanged; each map keeps its Shop under "entity" for the click handler.
	 */
	private List<Map<String, Object>> shopList; // 所有店铺列表的集合
	private MainDao mainDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_buy_collect_shop);
		init();
		// The first load uses index 1, the same path as a refresh, so it clears the list before
		// filling it.
		getMyCollectShop(1);
	}

	private void init() {
		shopList = new ArrayList<Map<String, Object>>();
		mainDao = new MainDao();
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_buy_collect_shop);
		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		adapterShop = new ShopAdapter(this, shopList, imageCacheManger);
		listViewShops = (XListView) findViewById(R.id.list_shops);
		listViewShops.setPullRefreshEnable(true);
		// Load-more stays off until a response reports a total page count greater than the current
		// page.
		listViewShops.setPullLoadEnable(false);
		listViewShops.setAdapter(adapterShop);
		listViewShops.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				pageNo = 1;// 初始化页码
				getMyCollectShop(1);
			}

			@Override
			public void onLoadMore() {
				// No pageNo change here, because the previous successful response already advanced
				// it.
				getMyCollectShop(2);
			}
		});
		listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows are the maps built in setData, and their Shop has had its shopType assigned
				// there from the category id.
				Map<String, Object> map = (Map<String, Object>) listViewShops.getItemAtPosition(position);
				if (map != null) {
					Shop shop = (Shop) map.get("entity");
					if (shop != null) {
						// Type 1 passes the type along with the entity; type 2 passes only the
						// entity; types 3, 4 and any unset type fall through to the generic detail
						// screen.
						if (shop.getShopType() == 1) {
							Intent intent = MIntent.newInstance().toActivity(
									BuyCollectShopActivity.this, ShopDetailTmActivity.class,
									new String[] { "type", "entity" }, new Serializable[] {
											shop.getShopType(), shop });
							startActivity(intent);
						} else if (shop.getShopType() == 2) {
							Intent intent = MIntent.newInstance().toActivity(
									BuyCollectShopActivity.this, ShopDetailTbActivity.class,
									"entity", shop);
							startActivity(intent);
						} else {
							Intent intent = MIntent.newInstance().toActivity(
									BuyCollectShopActivity.this, ShopDetailOtherActivity.class,
									"entity", shop);
							startActivity(intent);
						}
					}
				}
			}
		});
	}

	private void getMyCollectShop(final int index) {
		// Both callbacks hide this dialog, so it cannot stay on screen after a reply or an error.
		DialogLoading.showLoading(this, true, "");
		VolleyHelp.newInstance().get(
				true,
				BuyCollectShopActivity.class.getSimpleName(),
				mainDao.getMyCollectShop(user.getUserId(), 1, pageNo),
				getString(R.string.my_buy_collect_shop_empty),
				new IVolleyHelp() {

					@Override
					public void onResponse(String json) {
						LoginMarkUtil.isState(BuyCollectShopActivity.this, json);
						DialogLoading.hideLoading();
						ShopList slist = mainDao.parseShopList(json);
						// Index 1 stops the refresh animation and clears the old rows, so the new
						// page replaces them; index 2 keeps the old rows and only stops the
						// load-more animation.
						if (1 == index) {
							listViewShops.stopRefresh();
							shopList.clear();
						} else if (2 == index) {
							listViewShops.stopLoadMore();
						}
						// For example, with totalPage 3 and pageNo 1, load-more is enabled and
						// pageNo becomes 2; after page 3 arrives, 3 < 3 fails and load-more turns
						// off. An unparsable reply counts as 0 pages.
						if (pageNo < (slist == null ? 0 : slist.getTotalPage())) {
							listViewShops.setPullLoadEnable(true);
							pageNo++;
						} else {
							listViewShops.setPullLoadEnable(false);
						}
						// The empty toast also appears when a load-more page comes back empty, not
						// only on the first page.
						if (slist == null || slist.getList() == null || slist.getList().size() == 0) {
							Toast.makeText(BuyCollectShopActivity.this,
									R.string.my_buy_collect_shop_empty, Toast.LENGTH_SHORT)
									.show();
						}
						// A null list adds nothing, so after a failed parse a refresh leaves the
						// list empty.
						setData(shopList, slist == null ? null : slist.getList());
						adapterShop.notifyDataSetChanged();
					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
						listViewShops.stopRefresh();
						listViewShops.stopLoadMore();
						// Only a failed refresh turns load-more off; pageNo was not advanced, so a
						// retried load-more asks for the same page again.
						if (1 == index) {
							listViewShops.setPullLoadEnable(false);
						}
					}
				});
	}

	/**
	 * @param list
	 *            存放用来展示店铺信息的集合
	 * @param shops
	 *            所有的Shop对象
	 */
	private void setData(List<Map<String, Object>> list, List<Shop> shops) {
		// A null or empty list adds no rows.
		if (shops != null && shops.size() > 0) {
			for (Shop entity : shops) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("entity", entity);
				map.put("left", entity.getTagUrl());
				if (getString(R.string.sell_shop_yes).equals(entity.getSpeedSale())) {
					map.put("showLeftTip", "1");
				} else {
					map.put("showLeftTip", "0");
				}
				map.put("name", entity.getName());
				map.put("tagName", String.format("%s%s", getString(R.string.shop_tagName),
						entity.getTagName()));
				// Category 16 gives type 1, 115 gives 2, 116 gives 4 and 118 gives 3; any other id
				// leaves the entity's existing type. The Shop itself is changed, and the click
				// handler routes on this value.
				if (entity.getCategoryId() == 16) {
					entity.setShopType(1);// 天猫商品
				} else if (entity.getCategoryId() == 115) {
					entity.setShopType(2);// 淘宝商品
				} else if (entity.getCategoryId() == 116) {
					entity.setShopType(4);// 代购商品
				} else if (entity.getCategoryId() == 118) {
					entity.setShopType(3);// 其他类型商品
				}
				// The score is the mean of three rating strings, with empty ones counted as 0; for
				// example "4.8", "4.9" and "5.0" give about 4.9. Float.valueOf throws on text that
				// is not a number. Types 3 and 4 get no "score" key.
				if (entity.getShopType() == 1) // 天猫商品的信用计算
				{
					float tm_gsncjz = TextUtils.isEmpty(entity.getTm_gsncjz()) ? 0 : Float
							.valueOf(entity.getTm_gsncjz());
					float tm_maijiafwtd_v = TextUtils.isEmpty(entity.getTm_maijiafwtd_v()) ? 0
							: Float.valueOf(entity.getTm_maijiafwtd_v());
					float tm_maijiafhsd_v = TextUtils.isEmpty(entity.getTm_maijiafhsd_v()) ? 0
							: Float.valueOf(entity.getTm_maijiafhsd_v());
					float score = (tm_gsncjz + tm_maijiafwtd_v + tm_maijiafhsd_v) / 3;
					map.put("score", String.valueOf(score));
				} else if (entity.getShopType() == 2// 淘宝商品的信用计算
				) {
					float tb_baomiaoshu_v = TextUtils.isEmpty(entity.getTb_baomiaoshu_v()) ? 0
							: Float.valueOf(entity.getTb_baomiaoshu_v());
					float tb_maijiafw_v = TextUtils.isEmpty(entity.getTb_maijiafw_v()) ? 0 : Float
							.valueOf(entity.getTb_maijiafw_v());
					float tb_maijiafh_v = TextUtils.isEmpty(entity.getTb_maijiafh_v()) ? 0 : Float
							.valueOf(entity.getTb_maijiafh_v());
					float score = (tb_baomiaoshu_v + tb_maijiafw_v + tb_maijiafh_v) / 3;
					map.put("score", String.valueOf(score));
				}
				map.put("price",
						String.format("%s%s", getString(R.string.common_rmb), entity.getPrice()));
				// Type 4 shows the qg_maxDate end date as it is; the other types show the creation
				// time formatted as yyyy/MM/dd.
				if (entity.getShopType() == 4) {
					map.put("createTime", String.format("%s%s", getString(R.string.shop_endTime),
							entity.getQg_maxDate()));
				} else {
					map.put("createTime", String.format("%s%s", getString(R.string.shop_createTime),
							DateUtil.getTimeByTime("yyyy/MM/dd", entity.getCreateTime())));
				}
				map.put("browse", String.format("%s%s", entity.getBrowse(), getString(R.string.shop_browse)));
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
}
