/*
 * Lists the shops the user has collected, one page at a time, in a pull-to-refresh XListView.
 * getMyCollectShop requests either the first page or the page held in pageNo. Its response
 * callback stops the list's refresh or load animation, clears shopList on a refresh, advances
 * pageNo and turns load-more on or off against the total page count. setData turns each BuyShop
 * into a map of display strings appended to shopList, which the adapter shares by reference, so
 * notifyDataSetChanged is enough to redraw. Tapping a row opens the detail screen with that row's
 * BuyShop.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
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
import com.norlemex.estore.entity.BuyShop;
import com.norlemex.estore.entity.BuyShopList;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我收藏的卖店
public class SellCollectShopActivity extends BaseActivity{
	
	private Button mCommonTextTitle;
	
	private Button btnBack;// 返回
	private XListView listViewShops;
	private MainDao mainDao;
	/**
	 * After each response this holds the next page to fetch, not the last one loaded.
	 */
	private int pageNo = 1;	
	/**
	 * The same list instance the adapter reads; it is only cleared and appended to, never
	 * replaced.
	 */
	private List<Map<String, Object>> shopList;
	private SellCollectShopAdapter adapterShop;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_sell_collect_shop);
		init();
		getMyCollectShop(1);
	}	
	
	private void init() {
		shopList = new ArrayList<Map<String, Object>>();		
		
		mainDao = new MainDao();
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar)
				.findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.my_collect_shop);

		btnBack = (Button) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);	
		
		adapterShop = new SellCollectShopAdapter(this, shopList,imageCacheManger);
		listViewShops = (XListView) findViewById(R.id.list_shops);
		listViewShops.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more pages than pageNo.
		listViewShops.setPullLoadEnable(false);
		listViewShops.setAdapter(adapterShop);		
		listViewShops.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// A refresh always fetches the first page; pageNo is reset when its answer arrives.
				getMyCollectShop(1);
			}

			@Override
			public void onLoadMore() {
				// Index 2 makes the request use pageNo and append instead of clearing.
				getMyCollectShop(2);
			}

		});
		listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) listViewShops
						.getItemAtPosition(position);
				if (map != null) {
					// setData stores the source BuyShop under "entity"; a row without one is
					// ignored.
					BuyShop buyShop = (BuyShop) map.get("entity");
					if (buyShop != null) {
						Intent intent = MIntent.newInstance().toActivity(
								SellCollectShopActivity.this, WantBuyShopDetailActivity.class,
								"entity", buyShop);
						startActivity(intent);
					}
				}
			}

		});		
	}
	
	/**
	 * @param index 1 为下拉刷新，2 为加载更多
	 */
	private void getMyCollectShop(final int index) {
		DialogLoading.showLoading(this, true, ""); // 显示加载框

		// For index 1 page 1 is requested whatever pageNo holds; otherwise pageNo is requested.
		// The user id and the fixed 2 go straight to mainDao.getMyCollectShop.
		VolleyHelp.newInstance().get(true, SellCollectShopActivity.class.getSimpleName(), mainDao.getMyCollectShop(user.getUserId(),2,1 == index ? 1 : pageNo),
				getString(R.string.my_collect_shop_empty), new IVolleyHelp() {

					@Override
					public void onResponse(String json) {
						LoginMarkUtil.isState(SellCollectShopActivity.this, json);
						DialogLoading.hideLoading(); // 隐藏加载框
						
						BuyShopList tempBuyShopList = mainDao.parseBuyShopList(json);
						// 若是刷新数据，需要停止刷新
						if (1 == index) {
							listViewShops.stopRefresh();
							// Clearing waits for the refresh answer, so the old rows stay visible
							// while it loads.
							shopList.clear();
							pageNo = 1;
						} else if (2 == index) {
							// 若是加载更多，需要停止加载
							listViewShops.stopLoadMore();
						}
					
						// Example with 3 total pages: a refresh sets pageNo to 1, 1 < 3 so it
						// becomes 2 and load-more turns on; loading page 2 makes it 3; after page
						// 3 the test fails and load-more turns off. A null parse counts as 0
						// pages.
						if (pageNo < (tempBuyShopList == null ? 0
								: tempBuyShopList.getTotalPage())) {
							listViewShops.setPullLoadEnable(true);
							pageNo++;
						} else {
							listViewShops.setPullLoadEnable(false);
						}

						// The toast appears for an empty result on load-more as well as on
						// refresh.
						if ((tempBuyShopList == null)
								|| (tempBuyShopList.getList() == null)
								|| (tempBuyShopList.getList().size() == 0)) {
							Toast.makeText(SellCollectShopActivity.this,
									R.string.my_collect_shop_empty, Toast.LENGTH_SHORT).show();
						}
						setData(shopList,tempBuyShopList==null?null:tempBuyShopList.getList());

						// 更新适配器中的数据
						adapterShop.notifyDataSetChanged();	

					}

					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading(); // 隐藏加载框
						// Both are stopped because this callback does not know which gesture
						// started the request.
						listViewShops.stopRefresh();
						listViewShops.stopLoadMore();
					}

				});
	}	
	
	/**
	 * Appends one map per BuyShop with the keys the adapter reads, each label prefixed from a
	 * string resource; a null or empty list adds nothing.
	 */
	private void setData(List<Map<String, Object>> list,List<BuyShop> buyShopList) {
		if (buyShopList != null && buyShopList.size() > 0) {
			for (BuyShop buyShop : buyShopList) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("entity", buyShop);
				// The raw tag URL; the adapter puts a fixed base address in front when it loads
				// the image.
				map.put("left", buyShop.getTagUrl());
				map.put("name", buyShop.getName());
				map.put("tagName",
						String.format("%s%s", getString(R.string.shop_tagName),
								buyShop.getTagName()));
				map.put("type",
						String.format("%s%s", getString(R.string.shop_type),
								buyShop.getWdss()));
				// Min and max price joined by the shop_buy_price_tip text and followed by the
				// common_yuan unit.
				map.put("price",
						String.format("%s %s %s%s", buyShop.getMinPrice(),
								getString(R.string.shop_buy_price_tip),
								buyShop.getMaxPrice(),getString(R.string.common_yuan)));
				map.put("endTime",
						String.format("%s%s", getString(R.string.shop_endTime),
								buyShop.getQg_maxDate()));
				map.put("browse",
						String.format("%s%s", buyShop.getBrowse(),
								getString(R.string.shop_browse)));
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
		default:
			break;
		}
	}	
}
