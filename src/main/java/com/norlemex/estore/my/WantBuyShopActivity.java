/*
 * Shows the logged-in user's buy-request items as a paged, pull-to-refresh list. onCreate sets up
 * the views and fetches page 1, and the list's refresh and load-more callbacks call
 * getMyWantBuyShop in mode 1 or 2. Its response handler parses the JSON, advances pageNo and
 * appends rows through setData. shopList is the one list shared with WantBuyShopAdapter, and
 * tapping a row opens WantBuyShopDetailActivity with that row's BuyShop.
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
import com.norlemex.estore.util.Config;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WantBuyShopActivity extends BaseActivity {
    private Button btnBack;
    private Button mCommonTextTitle;
    private XListView listViewShops;
    private WantBuyShopAdapter adapterShop;
    private List<Map<String, Object>> shopList;
    
    private MainDao mainDao;
    /**
     * Next page to request, starting at 1; only a successful response with more pages remaining
     * advances it.
     */
    private int pageNo = 1; 
    
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.my_want_buy_shop);
        init();
        getMyWantBuyShop(1);
	}

	private void init() {
	    shopList = new ArrayList<Map<String, Object>>();
		mainDao = new MainDao();
		
		mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.my_want_buy_shop);
        
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        adapterShop = new WantBuyShopAdapter(this, shopList, imageCacheManger);
        listViewShops = (XListView) findViewById(R.id.list_shops);
        listViewShops.setPullRefreshEnable(true);
        // Load-more stays off until a response reports further pages.
        listViewShops.setPullLoadEnable(false);
        listViewShops.setAdapter(adapterShop);
        listViewShops.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Resetting the cursor makes a refresh fetch page 1, and the mode 1 response then
				// clears the old rows before adding new ones.
				pageNo = 1;
				getMyWantBuyShop(1);
			}

			@Override
			public void onLoadMore() {				
				// Uses pageNo as is, because the previous response already moved it to the next
				// page.
				getMyWantBuyShop(2);
			}
		});
        listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                @SuppressWarnings("unchecked")
                Map<String,Object> data111 = (Map<String, Object>) listViewShops.getItemAtPosition(position);
                if (null != data111) {
                    // setData stores the source BuyShop under "entity", and it is forwarded to the
                    // detail screen under the same key.
                    BuyShop tempEntity = (BuyShop) data111.get("entity");
                    if (null != tempEntity) {
                        Intent intent1 = MIntent.newInstance().toActivity(
                                WantBuyShopActivity.this, WantBuyShopDetailActivity.class, "entity", tempEntity);
                        startActivity(intent1);
                    }
                }
            }
        });
	}

	/**
	 * @param index 1刷新 2加载更多
	 */
	private void getMyWantBuyShop(final int index) {
        DialogLoading.showLoading(this, true, "");
        String tag = WantBuyShopActivity.class.getSimpleName();
        // The request uses pageNo as it stands at call time and the user id from the base class.
        VolleyHelp.newInstance().get(
                true, tag, mainDao.getMyWantBuyShop(user.getUserId(), pageNo), getString(R.string.my_want_buy_shop_empty),
                new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        LoginMarkUtil.isState(WantBuyShopActivity.this, json);
                        DialogLoading.hideLoading();
                        BuyShopList tempBuyShopList = mainDao.parseBuyShopList(json);
                        // Old rows are cleared only once the refresh response arrives, while mode
                        // 2 keeps them and appends.
                        if (1 == index) {
                            listViewShops.stopRefresh();
                            shopList.clear();
                        } else if (2 == index) {
                            listViewShops.stopLoadMore();
                        }
                        // A missing parse result counts as zero pages. With totalPage 3, the
                        // responses for pages 1 and 2 raise pageNo to 2 and then 3 and keep
                        // load-more on; the page-3 response finds 3 < 3 false and turns it off.
                        if (pageNo < (tempBuyShopList == null ? 0 : tempBuyShopList.getTotalPage())) {
                            listViewShops.setPullLoadEnable(true);
                            pageNo ++;
                        } else {
                            listViewShops.setPullLoadEnable(false);
                        }
                        // The empty notice appears for a null result, a null list or an empty
                        // list, in either mode.
                        if (null == tempBuyShopList || null == tempBuyShopList.getList() || 0 == tempBuyShopList.getList().size()) {
                                                        Toast.makeText(WantBuyShopActivity.this,
                                                                       R.string.my_want_buy_shop_empty, Toast.LENGTH_SHORT)
                                    .show();
                                }
                        // setData ignores a null or empty list, so the rows stay cleared or
                        // unchanged.
                        setData(shopList, tempBuyShopList == null ? null : tempBuyShopList.getList());
                        adapterShop.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse() {
                        // The mode is not checked here, so both indicators stop, and pageNo is
                        // unchanged, so a retry requests the same page.
                        DialogLoading.hideLoading();
                        listViewShops.stopRefresh();
                        listViewShops.stopLoadMore();
                    } 
                }
        );
    }
	
	/**
	 * Turns each BuyShop into a row map keyed as WantBuyShopAdapter reads it, holding the entity,
	 * its image path and display strings already joined with their label resources, and appends
	 * them in server order.
	 */
	private void setData(List<Map<String, Object>> list, List<BuyShop> tempList) {
        if (null != tempList && tempList.size() > 0) {
            for (final BuyShop entity : tempList) {
                Map<String,Object> data = new HashMap<String, Object>();
                data.put("entity", entity);
                data.put("left", entity.getTagUrl());
                data.put("name", entity.getName()); //商品名称
                data.put("tagName", String.format("%s%s", getString(R.string.shop_tagName), entity.getTagName()));
                data.put("status", String.format("%s%s", getString(R.string.want_buy_status), 
                        Config.wantBuyStatusMap().get(entity.getState())));
                data.put("price", String.format("%s %s %s%s", entity.getMinPrice(), getString(R.string.shop_buy_price_tip),
                                                entity.getMaxPrice(), getString(R.string.common_yuan))); // 预期价格
                data.put("endTime", String.format("%s%s", getString(R.string.shop_endTime), entity.getQg_maxDate()));
                data.put("num", String.format("%s%s", entity.getQg_number(),getString(R.string.want_buy_num)));
                list.add(data);
            }
        }
    }
	
	@Override
    public void onClick(View v) {
        // The base class sees the click first, and here only the back button is handled, closing
        // the screen.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        }
    }

}
