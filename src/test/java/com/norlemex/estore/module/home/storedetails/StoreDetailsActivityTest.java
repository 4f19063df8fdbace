/*
 * Tests the store detail page for Taobao store 25 against the test shop server. detail() opens the
 * page and waits until the store code label shows, which marks the detail as loaded. offer()
 * enters a price in the bargain dialog and submits it. The tests cover a guest being sent to log
 * in, the bargain checks and the stored bargain, reserving into a new order and the pay screen,
 * refusal for the seller's own store, and the price-drop alert asking for notifications once they
 * are turned off.
 */
package com.norlemex.estore.module.home.storedetails;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogBargainFragment;
import com.norlemex.estore.dialog.DialogPushNotificationFragment;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerActivity;
import com.norlemex.estore.module.userlogin.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailsActivityTest {
    /** The detail of the Taobao store 25 (asking 38,000), opened as the lists open it. */
    private static StoreDetailsActivity detail() {
        StoreDetailsActivity detail = open(StoreDetailsActivity.class, c -> StoreDetailsActivity.start(c, "25"));
        // The code label is filled only from the loaded detail, so waiting for it keeps the other
        // labels from being read while still empty.
        waitFor(() -> text(detail, R.id.tv_code).equals("网店编号：1000025"));
        return detail;
    }

    /** Offers this price through the bargain dialog. */
    private static void offer(StoreDetailsActivity detail, String price) {
        click(detail, R.id.tv_jiangjia);
        DialogBargainFragment dialog = dialog(detail, DialogBargainFragment.class);
        ((TextView) dialog.getView().findViewById(R.id.et_price)).setText(price);
        dialog.getView().findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void theDetailShowsTheStoreAndAsksAGuestToLogIn() {
        start();
        StoreDetailsActivity detail = detail();
        assertEquals("Taobao digital store", text(detail, R.id.tv_shop_title).trim());
        assertEquals("3.80", text(detail, R.id.tv_doller_num));
        assertEquals("消保金：1000元(可退)", text(detail, R.id.iv_dollar_bond_right));
        // For a guest, bargain, reserve and price-drop alert each start LoginActivity.
        for (int id : new int[] {R.id.tv_jiangjia, R.id.iv_add_sub, R.id.tv_reduction_price}) {
            assertEquals(LoginActivity.class.getName(), click(detail, id).getComponent().getClassName());
        }
    }

    @Test
    public void aBargainIsCheckedBeforeTheSellerHearsOfIt() {
        ShopServer shop = start();
        login("buyer01");
        StoreDetailsActivity detail = detail();
        offer(detail, "");
        toast("提出的价格为空");
        // Against the 38,000 asking price, 40000 is refused as too high, 10000 as too low, and
        // 30000 is accepted.
        offer(detail, "40000");
        toast("高于原价了呀~");
        offer(detail, "10000");
        toast("出价太低店主不能接受啊~");
        offer(detail, "30000");
        toast("砍价成功");
        // The accepted offer is stored in the bargains table under product 25.
        assertEquals(30000.0, shop.db().find("bargains", "productId", 25).get("price").getAsDouble(), 0);
        offer(detail, "31000");
        // A second offer on the same store is refused once one is already stored, even at a
        // different price.
        toast("这个店铺您已经提交过信息了");
    }

    @Test
    public void reservingOrdersTheStoreAndOpensThePayment() {
        ShopServer shop = start();
        login("buyer01");
        StoreDetailsActivity detail = detail();
        detail.findViewById(R.id.iv_add_sub).performClick();
        // The order is created before the pay screen starts, so the test waits for the started
        // activity.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReserveSellerActivity.class.getName(), pay.getComponent().getClassName());
        // The intent's orderId extra leads back to the new orderNews row, which ties product 25 to
        // member 1.
        JsonObject order = shop.db().find("orderNews", "orderId", pay.getStringExtra("orderId"));
        assertEquals(25, order.get("productId").getAsInt());
        assertEquals(1, order.get("memberId").getAsInt());

        // seller03 owns store 25, so reserving must be refused with a toast.
        login("seller03");
        StoreDetailsActivity own = detail();
        own.findViewById(R.id.iv_add_sub).performClick();
        toast("自己的店铺无法下单");
    }

    @Test
    public void thePriceDropAlertAsksForNotifications() {
        start();
        login("buyer01");
        StoreDetailsActivity detail = detail();
        click(detail, R.id.tv_reduction_price);
        toast("已经开启降价通知");
        // With notifications turned off on the shadow NotificationManager, the alert shows the
        // push-notification dialog instead of the toast.
        shadowOf(detail.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        click(detail, R.id.tv_reduction_price);
        waitFor(() -> dialog(detail, DialogPushNotificationFragment.class) != null);
        assertNotNull(dialog(detail, DialogPushNotificationFragment.class).getView().findViewById(R.id.tv_noti));
    }
}
