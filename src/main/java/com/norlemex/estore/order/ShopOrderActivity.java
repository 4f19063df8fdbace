/*
 * Shows the orders sold through the user's shop for one product as a paged pull-to-refresh list,
 * and lets the user pay a deposit on eligible orders. The product comes from the "entity" extra on
 * the launching intent. Each request goes through volleyHelp with the current pageNo, and the JSON
 * is parsed by MainDao. setData turns each Order into a map of display strings, and
 * ShopOrderAdapter renders those maps from the same orderList instance that this activity fills.
 * After a successful deposit payment, the list reloads from page 1.
 */
package com.norlemex.estore.order;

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
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.OrderList;
import com.norlemex.estore.util.Config;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderActivity extends BaseActivity {
    
    private MainDao mainDao;
    
    /**
     * Product whose orders are listed. It is read from the intent in init, and its productId goes
     * into every request, so the activity needs this extra to load anything.
     */
    private Order entity;
    
    private Button mCommonTextTitle, btnBack;
    
    private XListView listViewOrders;
    
    private ShopOrderAdapter shopOrderAdapter;
    
    /**
     * Row maps shared with shopOrderAdapter. It is changed only here, followed by
     * notifyDataSetChanged.
     */
    private List<Map<String, Object>> orderList;
    
    /**
     * Parallel arrays from resources: spTypeKey[i] holds a number as text, and spTypeValue[i] is
     * the label shown for it.
     */
    private String spTypeKey[], spTypeValue[];
    
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when the server reports
     * more pages.
     */
    private int pageNo = 1;
    
    private static final int INTO_PAYMENT_DEPOSIT = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_my_sell_shop);
        init();
        // Index 1 is the refresh path, so the first load clears the list and fetches pageNo 1.
        mySellShopOrder(1);
    }
    
    private void init() {
        this.spTypeKey = getResources().getStringArray(R.array.spTypeKey);
        this.spTypeValue = getResources().getStringArray(R.array.spTypeValue);
        this.entity = (Order) getIntent().getSerializableExtra("entity");
        
        this.orderList = new ArrayList<Map<String, Object>>();
        this.mainDao = new MainDao();
        
        this.mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(
                R.id.common_text_title);
        this.mCommonTextTitle.setText(R.string.sell_shop_order);
        this.btnBack = (Button) findViewById(R.id.btn_back);
        this.btnBack.setOnClickListener(this);
        
        // The listener is passed to the adapter, which attaches it to each row's deposit button
        // with the row position as its tag.
        this.shopOrderAdapter = new ShopOrderAdapter(this, orderList, imageCacheManger, listener);
        
        this.listViewOrders = (XListView) findViewById(R.id.list_orders);
        this.listViewOrders.setPullRefreshEnable(true);
        // Load-more stays off until a response reports more than the current page.
        this.listViewOrders.setPullLoadEnable(false);
        this.listViewOrders.setAdapter(shopOrderAdapter);
        
        this.listViewOrders.setXListViewListener(new XListView.IXListViewListener() {
            
            @Override
            public void onRefresh() {
                // Restart paging before the refresh request, because the request reads pageNo.
                pageNo = 1;
                mySellShopOrder(1);
            }
            
            @Override
            public void onLoadMore() {
                // Load-more reuses whatever pageNo the last successful response left behind.
                mySellShopOrder(2);
            }
        });
        
        this.listViewOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = (Map<String, Object>) listViewOrders
                        .getItemAtPosition(position);
                if (map != null) {
                    Order order = (Order) map
                            .get("entity");
                }
            }
        });
    }
    
    /**
     * @MethodName: mySellShopOrder
     * @Description: 我的店铺出售订单
     */
    private void mySellShopOrder(final int index) {
        // The index selects how the response is merged: 1 replaces the list and 2 appends to it.
        DialogLoading.showLoading(ShopOrderActivity.this, true, "");
        volleyHelp.get(true, ShopOrderActivity.class.getSimpleName(),
                mainDao.mySellShopOrder(user.getUserId(), entity.getProductId(), pageNo), getString(R.string.sell_shop_order_empty), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        OrderList tempOrderList = mainDao.parseOrderList(json);
                        
                        // 1 = refresh, 2 = load more
                        if (1 == index) {
                            listViewOrders.stopRefresh();
                            orderList.clear();
                        } else if (2 == index) {
                            listViewOrders.stopLoadMore();
                        }
                        // A null parse counts as zero pages. Example: with totalPage 3, a refresh
                        // of page 1 sets pageNo to 2 and enables load-more, a load of page 2 sets
                        // it to 3, and loading page 3 leaves 3 < 3 false, so load-more turns off.
                        int totalPage = tempOrderList == null ? 0 : tempOrderList.getTotalPage();
                        if (pageNo < totalPage) {
                            listViewOrders.setPullLoadEnable(true);
                            pageNo++;
                        } else {
                            listViewOrders.setPullLoadEnable(false);
                        }
                        // The empty notice also appears on a load-more that returns nothing. On a
                        // refresh, the list has already been cleared, so the screen empties.
                        if (tempOrderList == null || tempOrderList.getList() == null || tempOrderList.getList().size() == 0) {
                            Toast.makeText(ShopOrderActivity.this, R.string.sell_shop_order_empty, Toast.LENGTH_SHORT).show();
                        }
                        setData(orderList, tempOrderList == null ? null : tempOrderList.getList());
                        shopOrderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                        // Both spinners are stopped because the failed request could have come
                        // from either gesture. The list and pageNo are left unchanged, so a failed
                        // load-more can be retried on the same page.
                        listViewOrders.stopRefresh();
                        listViewOrders.stopLoadMore();
                        // After a failed refresh, load-more is turned off so no next page is
                        // requested on top of an unknown list.
                        if (1 == index) {
                            listViewOrders.setPullLoadEnable(false);
                        }
                    }
                });
    }
    
    /**
     * Converts the orders into display maps and appends them to the list.
     */
    private void setData(List<Map<String, Object>> list, List<Order> orders) {
        // Builds one map per order using the keys that ShopOrderAdapter reads. A null or empty
        // orders list adds nothing.
        if (orders != null && orders.size() > 0) {
            Map<String, Object> map;
            for (Order entity : orders) {
                map = new HashMap<String, Object>();
                // The Order object itself is kept so that the deposit button can pass it to
                // PayGuaranteeActivity.
                map.put("entity", entity);
                map.put("left", entity.getImg());
                
                // The status codes are turned into labels through Config maps. A code missing from
                // a map stores null, which the adapter shows as "".
                map.put("productStatus", Config.productSellStatusMap()
                        .get(entity.getProductStatus()));
                map.put("orderStatus", Config.orderStatusMap().get(entity.getOrderStatus()));
                
                map.put("name", entity.getName());
                // The product type picks a shopType number that is written back onto the same
                // Order, so it travels with the entity to PayGuaranteeActivity. Other product
                // types get no label, and the adapter shows "".
                if (entity.getProductType() == 16) {
                    entity.setShopType(1);
                    map.put("shopType", getString(R.string.shop_tianmao));
                } else if (entity.getProductType() == 115) {
                    entity.setShopType(2);
                    map.put("shopType", getString(R.string.shop_taobao));
                } else if (entity.getProductType() == 116) {
                    entity.setShopType(4);
                    map.put("shopType", getString(R.string.shop_want_buy));
                } else if (entity.getProductType() == 118) {
                    entity.setShopType(3);
                    // Looks up the Order's sptype in the parallel key/value arrays. If nothing
                    // matches, no label is set, and a non-numeric key makes parseInt throw
                    // NumberFormatException.
                    for (int i = 0; i < spTypeKey.length; i++) {
                        if (Integer.parseInt(spTypeKey[i]) == entity.getSptype()) {
                            map.put("shopType", spTypeValue[i]);
                            break;
                        }
                    }
                }
                map.put("price",
                        String.format("%s%s", getString(R.string.common_rmb), entity.getPrice()));
                
                map.put("xbj", String.format("%s%s", getString(R.string.common_rmb), entity.getXbj()));
                map.put("xbjTip", TextUtils.isEmpty(entity.getProduct_bzj()) ? "" : entity.getProduct_bzj());
                // A tm_jsnf that is empty or "0" leaves the amount blank and shows the fixed
                // empty-tip string instead.
                if (TextUtils.isEmpty(entity.getTm_jsnf()) || "0".equals(entity.getTm_jsnf())) {
                    map.put("jsnf", "");
                    map.put("jsnfTip",
                            getString(R.string.shop_cart_jsnf_empty));
                } else {
                    map.put("jsnf", String.format("%s%s", getString(R.string.common_rmb), entity.getTm_jsnf()));
                    map.put("jsnfTip", TextUtils.isEmpty(entity.getTm_jsnfxth()) ? "" : entity.getTm_jsnfxth());
                }
                
                map.put("totalPrice",
                        String.format("%s%s", getString(R.string.common_rmb), entity.getTotalPrice()));
                map.put("shopDeposite",
                        String.format("%s%s", getString(R.string.common_rmb), entity.getProductFee()));
                
                // Only orders with status 8 get the deposit payment button, and the flag is passed
                // as text because the adapter compares it with "1".
                if (entity.getOrderStatus() == 8) {
                    map.put("showPaymentDeposit", "1");
                } else {
                    map.put("showPaymentDeposit", "0");
                }
                
                list.add(map);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        // The base class gets the click first, and this class then handles only the back button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
    
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Order entity = null;
            // The tag is the row position set in ShopOrderAdapter.getView, so it indexes directly
            // into orderList.
            Integer position = (Integer) v.getTag();
            if (null != position) {
                Map<String, Object> map = orderList.get(position);
                if (map != null) {
                    entity = (Order) map.get("entity");
                }
            }
            switch (v.getId()) {
                case R.id.btn_payment_deposit:
                    if (entity != null) {
                        Intent payGuaranteeIntent = MIntent.newInstance().toActivity(ShopOrderActivity.this, PayGuaranteeActivity.class, "entity", entity);
                        // The request code lets onActivityResult recognise a return from the
                        // deposit payment.
                        startActivityForResult(payGuaranteeIntent, INTO_PAYMENT_DEPOSIT);
                    }
                    break;
            }
        }
    };
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful deposit payment triggers a full reload from page 1, so the changed
        // order status shows.
        if(android.app.Activity.RESULT_OK == resultCode && INTO_PAYMENT_DEPOSIT == requestCode) {
            pageNo = 1;
            mySellShopOrder(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
