/*
 * Covers seller01's sell orders. In the default category the first tab has a reserved order and
 * one being handed over. The reserved tab's button leads to the deposit screen. Picking a category
 * from the list under the title changes the title and the rows. The second test checks paging
 * recovery: an unreadable record added to orderNews makes the next page fail with a server error
 * toast, and after its removal the same pull-up loads the eleventh row.
 */
package com.norlemex.estore.module.mine.sellshoporder;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.cell;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.elevenOtherOrders;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.press;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.pullUp;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.tab;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SellShopOrderActivityTest {

    @Test
    public void sellOrdersByCategoryAndStatusAndTheDepositOfAReservedOne() {
        TestShop.start();
        TestShop.login("seller01");
        SellShopOrderActivity orders = open(SellShopOrderActivity.class, SellShopOrderActivity::start);
        assertEquals("我的售店订单 . 天猫", text(orders, R.id.tv_top_title));
        // The reserved order is the first row, and its right button reads 缴纳保证金.
        RecyclerView all = tab(orders, R.id.vp_sell_order, 0, R.id.rv_sell_order, 2);
        assertEquals("已预约", cell(all, 0, R.id.tv_state));
        assertEquals("缴纳保证金", cell(all, 0, R.id.tv_right_bt));
        assertEquals("交接中", cell(all, 1, R.id.tv_state));
        RecyclerView reserved = tab(orders, R.id.vp_sell_order, 2, R.id.rv_sell_order, 1);
        assertEquals(PaymentCashActivity.class.getName(), press(orders, reserved, 0, R.id.tv_right_bt));

        click(orders, R.id.tv_top_title);
        ((ListView) orders.findViewById(R.id.lv_order_type)).performItemClick(null, 1, 1);
        assertEquals("我的售店订单 . 淘宝", text(orders, R.id.tv_top_title));
        assertEquals("待买家确认收货", cell(tab(orders, R.id.vp_sell_order, 0, R.id.rv_sell_order, 1), 0, R.id.tv_right_bt));
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        ShopServer shop = TestShop.start();
        // elevenOtherOrders seeds orders in the third category and returns a record kept out of
        // the table until the second page is asked for.
        JsonObject unreadable = elevenOtherOrders(shop);
        TestShop.login("seller01");
        SellShopOrderActivity orders = open(SellShopOrderActivity.class, SellShopOrderActivity::start);
        click(orders, R.id.tv_top_title);
        ((ListView) orders.findViewById(R.id.lv_order_type)).performItemClick(null, 2, 2);
        // The first page shows 10 rows, which leaves the eleventh for the next page.
        RecyclerView other = tab(orders, R.id.vp_sell_order, 0, R.id.rv_sell_order, 10);
        // The record is added just before the pull-up so that this page request fails.
        shop.db().table("orderNews").add(unreadable);
        pullUp(other);
        TestShop.toast("服务器内部错误!");
        shop.db().table("orderNews").remove(unreadable);
        // The second pull-up after removal asks again and brings the count to 11, so the failed
        // page was not counted as loaded.
        pullUp(other);
        tab(orders, R.id.vp_sell_order, 0, R.id.rv_sell_order, 11);
    }
}
