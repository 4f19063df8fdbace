/*
 * Tests the order payment screens against the test shop server: paying a service fee, buying a
 * Taobao shop, applying for a guarantee, confirming receipt and a seller paying a deposit. Each
 * screen is opened with an Order or Shop entity that carries only ids, then loads its figures from
 * the server, so tests wait for the loaded text first. Every payment needs the agreement box
 * ticked and the pay password. Results are checked as money, frozen money and vouchers on user
 * rows, and as status fields on order and product rows.
 */
package com.norlemex.estore.order;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.home.ShopDetailTbActivity;
import com.norlemex.estore.my.BuyedShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Runs under Robolectric with MyApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OrderPayTest {

    /**
     * Tests begin as buyer01; the seller test logs in as seller02 itself.
     */
    @Before
    public void setUp() {
        start("buyer01");
    }

    /**
     * Only the id and shop type are set. The pay screens load everything else after opening, which
     * is why each test waits for text.
     */
    static Order order(int orderId, int shopType) {
        Order order = new Order();
        order.setOrderId(orderId);
        order.setShopType(shopType);
        return order;
    }

    /**
     * The agreement checkbox must already be ticked; each test clicks it once before the first
     * pay.
     */
    private static void pay(Activity screen, String password) {
        type(screen, R.id.edit_pay_password, password);
        click(screen, R.id.btn_submit);
    }

    /** the service fee of an order is paid from the balance and a voucher; a wrong pay password is refused. */
    @Test
    public void payTheServiceFee() {
        ActivityController<OrderSubmitPayTmActivity> controller = Robolectric.buildActivity(OrderSubmitPayTmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderSubmitPayTmActivity.class).putExtra("entity", order(1, 3))).setup();
        OrderSubmitPayTmActivity screen = controller.get();
        waitFor(() -> text(screen, R.id.text_pay_total).startsWith("900"));
        type(screen, R.id.edit_coupon, "100");
        // back from topping up: the order is read again and the coupon still counts
        user(1).addProperty("money", 5100.0);
        // Pausing and resuming the controller makes the screen read the order again, as it does
        // when coming back from topping up.
        controller.pause().resume();
        waitFor(() -> text(screen, R.id.text_member_price).startsWith("5100"));
        assertEquals("800" + screen.getString(R.string.common_yuan), text(screen, R.id.text_pay_total));
        click(screen, R.id.cb_agreement);
        pay(screen, "111111");
        waitForToast(R.string.order_pay_pwd_error);
        pay(screen, "123456");
        waitFor(screen::isFinishing);
        assertEquals(BuyedShopActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(4300.0, user(1).get("money").getAsDouble(), 0);
        assertEquals(0.0, user(1).get("voucher").getAsDouble(), 0);
        assertEquals(8, row("orders", 1).get("orderStatus").getAsInt());
        assertEquals(5, row("products", 6).get("productState").getAsInt());
    }

    /** a Taobao shop is bought at once and paid in full; the payment is held. */
    @Test
    public void buyATaobaoShop() {
        Shop shop = new Shop();
        shop.setId(5);
        ShopDetailTbActivity detail = open(ShopDetailTbActivity.class, "entity", shop);
        waitFor(() -> !text(detail, R.id.text_name).isEmpty());
        click(detail, R.id.btn_shop_buy);
        // The pay screen is started only after the detail screen's request answers, so the test
        // waits until an intent is queued.
        waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        OrderSubmitPayTbActivity screen = open(OrderSubmitPayTbActivity.class, next(detail));
        waitFor(() -> text(screen, R.id.text_pay_total).startsWith("3000"));
        click(screen, R.id.cb_agreement);
        pay(screen, "123456");
        waitFor(screen::isFinishing);
        assertEquals(2000.0, user(1).get("money").getAsDouble(), 0);
        assertEquals(3200.0, user(1).get("freezemoney").getAsDouble(), 0);
    }

    /** part of the price is put in guarantee, with 1% service less a voucher. */
    @Test
    public void applyForAGuarantee() {
        ApplyGuaranteeActivity screen = open(ApplyGuaranteeActivity.class, "entity", order(2, 1));
        waitFor(() -> text(screen, R.id.text_shop_name).startsWith("Tmall specialty"));
        type(screen, R.id.edit_guarantee_balance, "1000");
        type(screen, R.id.edit_coupon, "10");
        assertEquals("1000" + screen.getString(R.string.common_yuan), text(screen, R.id.text_pay_total));
        click(screen, R.id.cb_agreement);
        pay(screen, "123456");
        waitFor(screen::isFinishing);
        assertEquals(10, row("orders", 2).get("orderStatus").getAsInt());
        assertEquals(4000.0, user(1).get("money").getAsDouble(), 0);
        assertEquals(90.0, user(1).get("voucher").getAsDouble(), 0);
    }

    /** confirming receipt ends the order and returns the seller's deposit. */
    @Test
    public void confirmReceipt() {
        // A wrong password is refused. The right one ends order 2 with status 7, sets product 3 to
        // state 4 and leaves seller user 3 with 25000.
        ConfirmReceiveActivity screen = open(ConfirmReceiveActivity.class, "entity", order(2, 1));
        waitFor(() -> text(screen, R.id.text_order_code).equals("D20160302001"));
        pay(screen, "000000");
        waitForToast(R.string.order_pay_pwd_error);
        pay(screen, "123456");
        waitFor(screen::isFinishing);
        assertEquals(7, row("orders", 2).get("orderStatus").getAsInt());
        assertEquals(4, row("products", 3).get("productState").getAsInt());
        assertEquals(25000.0, user(3).get("money").getAsDouble(), 0);
    }

    /** the seller sees the orders on a shop and pays the deposit of one. */
    @Test
    public void sellerPaysTheDeposit() {
        // seller02 opens the orders on product 7 and finds one row, whose deposit button starts
        // the pay screen. The deposit and total both show 4000. Paying sets order 3 to status 9
        // and leaves user 3 with 16000.
        start("seller02");
        Order shop = new Order();
        shop.setProductId(7);
        ShopOrderActivity orders = open(ShopOrderActivity.class, "entity", shop);
        ListView list = orders.findViewById(R.id.list_orders);
        waitFor(() -> rows(list) == 1);
        clickInRow(list, 0, R.id.btn_payment_deposit);
        PayGuaranteeActivity screen = open(PayGuaranteeActivity.class, next(orders));
        waitFor(() -> text(screen, R.id.text_bzj).startsWith("4000"));
        assertEquals("4000" + screen.getString(R.string.common_yuan), text(screen, R.id.text_pay_total));
        click(screen, R.id.cb_agreement);
        pay(screen, "123456");
        waitFor(screen::isFinishing);
        assertEquals(9, row("orders", 3).get("orderStatus").getAsInt());
        assertEquals(16000.0, user(3).get("money").getAsDouble(), 0);
    }
}
