/*
 * Lists seller01's stores on the sale screen's pager tabs. The first tab shows stores in several
 * states, including a reserved one and one being handed over. The tab at index 3 is empty, and the
 * tab at index 5 holds the one reserved store. That store's button opens its order detail. The
 * tab, cell and press helpers come from BuyStoreOrderActivityTest.
 */
package com.norlemex.estore.module.mine.salestore;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.cell;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.press;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.tab;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.module.mine.orderdetails.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleOnlineStoreActivityTest {

    @Test
    public void theSellersStoresByStatusAndAReservedOnesOrder() {
        TestShop.start();
        TestShop.login("seller01");
        SaleOnlineStoreActivity stores = open(SaleOnlineStoreActivity.class, SaleOnlineStoreActivity::start);
        assertEquals("我出售的网店", text(stores, R.id.tv_title));
        // The same tab helper is passed 5 here, 0 for the tab at index 3 and 1 for the tab at
        // index 5.
        RecyclerView all = tab(stores, R.id.vp_discount_coupon, 0, R.id.rv_salestore, 5);
        assertEquals("下架", cell(all, 0, R.id.tv_state));
        assertEquals("消保金：1000.0元 (可退)", cell(all, 0, R.id.tv_storemsg_1));
        assertEquals("已预约", cell(all, 1, R.id.tv_state));
        assertEquals("订单编号: 31", cell(all, 1, R.id.tv_order_id));
        assertEquals("交接中", cell(all, 2, R.id.tv_state));
        tab(stores, R.id.vp_discount_coupon, 3, R.id.rv_salestore, 0);
        RecyclerView reserved = tab(stores, R.id.vp_discount_coupon, 5, R.id.rv_salestore, 1);
        assertEquals("查看售店订单", cell(reserved, 0, R.id.tv_confirm));
        // press returns the class name of the screen that the row button started.
        assertEquals(OrderDetailActivity.class.getName(), press(stores, reserved, 0, R.id.tv_confirm));
    }
}
