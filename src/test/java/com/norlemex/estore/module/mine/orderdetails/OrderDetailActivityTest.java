/*
 * Checks the store order detail as seller01 for two products. Product 31 has a reserved order
 * whose buttons lead to the deposit screen and to the full order list. Product 32 has no order and
 * shows the empty view with the content hidden.
 */
package com.norlemex.estore.module.mine.orderdetails;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.data.bean.MySaleProductBean;
import com.norlemex.estore.module.mine.paymentcash.PaymentCashActivity;
import com.norlemex.estore.module.mine.sellshoporder.SellShopOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Builds the list item the store list passes in, parsing JSON with Gson, so only productId and
     * name are set. Every other field keeps the value the class gives it.
     */
    private static OrderDetailActivity detail(int productId) {
        MySaleProductBean.PaginationBean.ListBean store = new Gson().fromJson(
                "{\"productId\": " + productId + ", \"name\": \"Tmall outdoor gear store\"}", MySaleProductBean.PaginationBean.ListBean.class);
        return open(OrderDetailActivity.class, host -> OrderDetailActivity.start(host, store));
    }

    @Test
    public void aStoresOrderLeadsToTheDepositOrToAllOrders() {
        TestShop.start();
        TestShop.login("seller01");
        OrderDetailActivity detail = detail(31);
        // Waiting for the confirm button to become visible gives the order request time to fill
        // the texts checked below.
        waitFor(() -> detail.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
        assertEquals("订单编号: D201604200101", text(detail, R.id.tv_order_id));
        assertEquals("已预约", text(detail, R.id.tv_state));
        // The total is 280000, the amount from which the deposit screen test derives its 2%
        // deposit of 5600.
        assertEquals("订单总价：280000元", text(detail, R.id.tv_storemsg_1));
        assertEquals(PaymentCashActivity.class.getName(), click(detail, R.id.tv_confirm).getComponent().getClassName());
        assertEquals(SellShopOrderActivity.class.getName(), click(detail, R.id.tv_right_title).getComponent().getClassName());
        // Opening the full order list also finishes this detail screen.
        assertTrue(detail.isFinishing());

        // a store never ordered
        OrderDetailActivity none = detail(32);
        waitFor(() -> none.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rl_content).getVisibility());
    }
}
