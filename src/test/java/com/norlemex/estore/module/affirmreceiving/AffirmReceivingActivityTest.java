/*
 * Drives the receipt-confirmation screen as a logged-in buyer against the test shop server. An
 * empty password must be refused with a toast, and a wrong one must leave the seller's balance
 * untouched. The right one must finish the screen, post a confirm-receipt event and move the held
 * money into the seller's balance. The test registers itself on the default EventBus before
 * opening the screen, so on() can capture the posted event, and tearDown unregisters it. The
 * seller row is fetched once and read again after each confirmation, so the assertions rely on the
 * server updating that same object.
 */
package com.norlemex.estore.module.affirmreceiving;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AffirmReceivingActivityTest {
    /**
     * Last MessageEvent delivered while registered; it stays null until the screen posts one.
     */
    private MessageEvent received;

    @Subscribe
    public void on(MessageEvent event) {
        received = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Types the password into the field and taps the pay button; returning the screen lets a
     * caller chain straight into isFinishing, as the second order does.
     */
    private static AffirmReceivingActivity confirm(AffirmReceivingActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        click(screen, R.id.tv_pay);
        return screen;
    }

    @Test
    public void aConfirmedReceiptPaysTheHeldMoneyToTheSellerAndReturnsTheDeposit() {
        ShopServer shop = TestShop.start();
        TestShop.login("buyer01");
        EventBus.getDefault().register(this);
        JsonObject seller = shop.db().find("users", "userId", 2);
        AffirmReceivingActivity tmall = open(AffirmReceivingActivity.class, host -> AffirmReceivingActivity.start(host, 1, "16"));
        // All three attempts run on the same screen instance, in this order: empty, wrong, then
        // right.
        confirm(tmall, "");
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        confirm(tmall, "654321");
        waitFor(() -> "确认收货失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed attempt must not move any money to the seller.
        assertEquals(0, seller.get("money").getAsDouble(), 0);

        confirm(tmall, "123456");
        waitFor(tmall::isFinishing);
        assertEquals(EventTag.confirmReceipt, received.getEventTag());
        // the guaranteed 20000, and the deposit of 2100 back from the frozen money
        assertEquals(22100, seller.get("money").getAsDouble(), 0);
        // Only 400 stays frozen once the 2100 deposit has been returned to the balance.
        assertEquals(400, seller.get("freezemoney").getAsDouble(), 0);
        // The order and its product both reach status 7 after confirmation.
        assertEquals(7, shop.db().find("orderNews", "orderId", 1).get("orderStatus").getAsInt());
        assertEquals(7, shop.db().find("products", "id", 101).get("productState").getAsInt());

        // Taobao: the price paid with the order is held until now
        AffirmReceivingActivity taobao = open(AffirmReceivingActivity.class, host -> AffirmReceivingActivity.start(host, 3, "115"));
        waitFor(confirm(taobao, "123456")::isFinishing);
        // 30100 minus the earlier 22100 shows this order paid the seller 8000, and the frozen
        // money is unchanged at 400.
        assertEquals(30100, seller.get("money").getAsDouble(), 0);
        assertEquals(400, seller.get("freezemoney").getAsDouble(), 0);
    }
}
