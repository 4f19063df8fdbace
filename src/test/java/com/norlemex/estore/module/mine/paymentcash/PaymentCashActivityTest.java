/*
 * Pays the 2% deposit on seller01's reserved order 101 and checks each gate before money moves.
 * The gates are the agreement checkbox, a six-character minimum password, a wrong pay password and
 * too little balance. Before login the seller's server record is edited to hold a known pay
 * password and a balance of 8000. Every screen opened is collected so that tearDown can unregister
 * it from the default EventBus.
 */
package com.norlemex.estore.module.mine.paymentcash;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.dialog.DialogPayFinancialFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.Db;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentCashActivityTest {
    private final List<PaymentCashActivity> screens = new ArrayList<>();

    /** The screens stay subscribed to the pay password's event, which later tests post: let them go. */
    @After
    public void tearDown() {
        for (PaymentCashActivity screen : screens) {
            EventBus.getDefault().unregister(screen);
        }
    }

    /** The deposit screen of seller01's reserved order, as its order list opens it, once it shows the balance. */
    private PaymentCashActivity screen(String balance) {
        // The JSON mirrors what the order list passes in. totalPrice 285600 is the 280000 order
        // total plus productFee 5600, and 5600 is 2% of 280000.
        SaleOrderByOrderBean.PaginationBean.ListBean order = new Gson().fromJson("{\"orderId\": 101, \"productId\": 31,"
                + " \"productType\": 16, \"totalPrice\": 285600, \"productFee\": 5600}", SaleOrderByOrderBean.PaginationBean.ListBean.class);
        PaymentCashActivity pay = open(PaymentCashActivity.class, host -> PaymentCashActivity.start(host, order, "16"));
        screens.add(pay);
        // Both texts are awaited so the caller's checks see the loaded balance and the 5600.00
        // amount.
        waitFor(() -> text(pay, R.id.tv_balance).equals("¥ " + balance) && text(pay, R.id.tv_actual_pay).equals("¥5600.00"));
        return pay;
    }

    /**
     * Each call clicks pay again, finds the password dialog that click shows, types the password
     * and confirms.
     */
    private static void pay(PaymentCashActivity screen, String password) {
        click(screen, R.id.tv_pay);
        DialogPayFinancialFragment dialog = dialog(screen, DialogPayFinancialFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.et_password)).setText(password);
        dialog.getView().findViewById(R.id.tv_pay).performClick();
    }

    @Test
    public void theDepositLeavesTheSellersBalanceOnlyWithTheRightPayPasswordAndEnoughMoney() {
        ShopServer shop = TestShop.start();
        JsonObject seller = shop.db().find("users", "userId", 2);
        // The pay password is stored as Db.md5 of 123456, the same form the other tests compare
        // stored passwords in.
        seller.addProperty("payPassword", Db.md5("123456"));
        seller.addProperty("money", 8000.0);
        TestShop.login("seller01");
        PaymentCashActivity pay = screen("8000.00");
        assertEquals("28.00万", text(pay, R.id.tv_total_price));
        assertEquals("5600.00元 （订单总价的2%）", text(pay, R.id.tv_cash_deposit));
        click(pay, R.id.tv_pay);
        assertEquals("请先阅读并同意悦购坊用户服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) pay.findViewById(R.id.cb_user_arg)).setChecked(true);
        // An empty password gets the minimum-length toast. The dialog is then dismissed so the
        // next attempt finds a fresh one.
        pay(pay, "");
        TestShop.toast("密码最低6位！");
        dialog(pay, DialogPayFinancialFragment.class).dismissNow();
        pay(pay, "654321");
        // A wrong password brings up a hint dialog and leaves the balance at 8000.
        waitFor(() -> dialog(pay, CommontHintFragment.class) != null);
        assertEquals(8000, seller.get("money").getAsInt());

        pay(pay, "123456");
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && pay.isFinishing());
        // The balance falls from 8000 to 2400 (8000 - 5600). freezemoney is 8100, which is the new
        // 5600 deposit plus the 2500 already held.
        assertEquals(2400, seller.get("money").getAsInt());
        // beside the deposits (2500) of the two orders being handed over
        assertEquals(8100, seller.get("freezemoney").getAsInt());
        // The paid order moves to status 9 and product 31 to state 6, and dealDetails gains a
        // record with outMoney 5600.
        assertEquals(9, shop.db().find("orderNews", "orderId", 101).get("orderStatus").getAsInt());
        assertEquals(6, shop.db().find("products", "id", 31).get("productState").getAsInt());
        assertNotNull(shop.db().find("dealDetails", "outMoney", 5600.0));

        // what is left is too little for such a deposit
        click(screen("2400.00"), R.id.tv_pay);
        assertEquals("余额不足,请充值", ShadowToast.getTextOfLatestToast());
    }
}
